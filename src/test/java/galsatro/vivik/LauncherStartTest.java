/*
 * Starts the app from its manifest's launcher intent rather than naming an activity, so a change
 * to the launcher entry or the application class shows up here. After MakerServer is started, the
 * test waits on the main looper until the more-apps grid shows an icon, then draws the window's
 * decor view into a bitmap and writes it as a PNG. The server is stopped in an @After method, so
 * it is stopped whether the test passes or fails.
 */
package galsatro.vivik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import makerserver.MakerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher does: the manifest's launcher entry inside the manifest's
 * application class, with the stand-in maker server serving. It writes a picture of the screen to
 * target/launch-screen.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStartTest {

    @After
    public void stopServer() {
        // Runs after the test even when an assertion failed, so the server is never left started.
        MakerServer.stop();
    }

    @Test
    public void launcherOpensSplashWithStartAndMoreApps() throws Exception {
        MakerServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class the manifest names, so this checks the
        // manifest's entry.
        assertTrue(context instanceof HomeFitnessMenApplication);

        // The package manager resolves the activity the manifest marks as main launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(StartActivity.class, activity.getClass());

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.grid_More_Apps);
        // Up to 200 rounds of 50 ms, about ten seconds; the real sleep gives work off the main
        // thread time to finish, and idleFor runs what it posted back to the main looper.
        for (int i = 0; i < 200 && !iconShown(grid); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(iconShown(grid));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        // Let the icons' fade-in end before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // In native graphics mode the draw produces real pixels, so the PNG shows the screen as
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The basedir system property, when set, roots the path; otherwise the working directory
        // is used.
        File picture = new File(System.getProperty("basedir", "."), "target/launch-screen.png");
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen of the started app: " + picture.getAbsolutePath());
    }

    private static boolean iconShown(RecyclerView grid) {
        // An icon counts as shown once the first grid cell's image view has a drawable.
        return grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.app_icon)).getDrawable() != null;
    }
}
