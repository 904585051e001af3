/*
 * Robolectric tests that start StartActivity against MakerServer, which serves the app list read
 * from MakerServer.DATA. They check the grid the activity fills, the JSON and time it caches in
 * PreferencesUtils, the links it stores in Glob, the one-time token upload, and the hops to
 * SecondActivity, BackActivity and MainActivity. setUp starts the server and resets the
 * PreferencesUtils singleton and StartActivity's three static lists. tearDown stops the server and
 * puts the two Glob links back, because these shared statics would otherwise carry one test's
 * state into the next. Background work is driven by waitUntil, which polls a condition while
 * moving the paused main looper on, and by settle, which idles for about a second when a test
 * expects nothing to arrive.
 */
package galsatro.vivik;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.splashExit.BackActivity;
import galsatro.vivik.splashExit.SecondActivity;
import galsatro.vivik.splashExit.tokendata.PreferencesUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import makerserver.MakerServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash, run from StartActivity against the stand-in of the maker's server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * A fetch overwrites Glob's static links, as the grid test asserts, so the values seen when
     * the test object is built are kept for tearDown to restore.
     */
    private final String privacyLink = Glob.privacy_link;
    private final String accLink = Glob.acc_link;
    private PreferencesUtils pref;

    @Before
    public void setUp() throws Exception {
        MakerServer.start();
        // The singleton would otherwise keep an earlier test's preferences.
        Field instance = PreferencesUtils.class.getDeclaredField("instance");
        // Nulling the private static field through reflection makes the next getInstance build a
        // fresh instance on this test's application context.
        instance.setAccessible(true);
        instance.set(null, null);
        pref = PreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // These lists are static and filled by each fetch; without clearing them, the name and
        // icon assertions would also see an earlier test's entries.
        StartActivity.listName.clear();
        StartActivity.listIcon.clear();
        StartActivity.listUrl.clear();
    }

    @After
    public void tearDown() {
        MakerServer.stop();
        Glob.privacy_link = privacyLink;
        Glob.acc_link = accLink;
    }

    @Test
    public void gridShowsTheServerAppsAndCachesJsonAndTime() throws Exception {
        StartActivity activity = startAndWaitForGrid();

        // The expected apps are read from the same file the server answers with, so the assertions
        // follow whatever that file's "data" array holds.
        JSONArray apps = new JSONObject(new String(Files.readAllBytes(MakerServer.DATA.toPath()), "UTF-8"))
                .getJSONArray("data");
        RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
        assertEquals(apps.length(), grid.getAdapter().getItemCount());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < apps.length(); i++) {
            names.add(apps.getJSONObject(i).getString("application_name"));
        }
        assertEquals(names, StartActivity.listName);
        // Each icon URL is the server's images path followed by the app's "icon" file name.
        assertEquals("http://maker.example/images/" + apps.getJSONObject(0).getString("icon"),
                StartActivity.listIcon.get(0));

        // Each cell shows the icon from the server and the name; a tap opens the app's link.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView creates no child views, and getChildAt would
        // return null.
        grid.layout(0, 0, 1080, 1920);
        final ImageView icon = grid.getChildAt(0).findViewById(R.id.app_icon);
        // The icon is loaded off the main thread, so the drawable appears only after waitUntil has
        // pumped the looper.
        waitUntil(() -> icon.getDrawable() != null);
        assertEquals(names.get(0), ((TextView) grid.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apps.getJSONObject(1).getString("application_link"), view.getDataString());

        assertTrue(pref.getPrefString("splash1_json").contains(names.get(0)));
        // The saved time uses the pattern dd-MM-yyyy HH:mm:ss; anything within 60000 ms, one
        // minute, of now passes.
        Date saved = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(pref.getPrefString("time_of_get_app_splash"));
        assertTrue(Math.abs(System.currentTimeMillis() - saved.getTime()) < 60000);
        assertEquals("http://maker.example/privacy.html", Glob.privacy_link);
        assertEquals("http://maker.example/apps/", Glob.acc_link);
    }

    @Test
    public void secondStartWithinSixHoursShowsTheCacheWithoutAskingTheServer() throws Exception {
        startAndWaitForGrid();
        // One request from the first start; if the count is still 1 after the second start, the
        // second grid came from the cache.
        assertEquals(1, MakerServer.appListRequests());
        // With the name list cleared, the second grid's four items can only come from the cached
        // JSON.
        StartActivity.listName.clear();

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        assertEquals(4, ((RecyclerView) second.findViewById(R.id.grid_More_Apps)).getAdapter().getItemCount());
        assertEquals(1, MakerServer.appListRequests());
    }

    @Test
    public void cacheOlderThanSixHoursIsFetchedAgain() throws Exception {
        // A one-app cache named "Old", stamped 7 * 60 * 60 * 1000 = 25,200,000 ms ago, which is
        // past six hours.
        pref.setPrefString("splash1_json", "{\"data\":[{\"application_name\":\"Old\","
                + "\"application_link\":\"http://old.example/\",\"icon\":\"old.png\"}]}");
        pref.setPrefString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 7 * 60 * 60 * 1000L)));

        startAndWaitForGrid();
        assertEquals(1, MakerServer.appListRequests());
        assertFalse(StartActivity.listName.contains("Old"));
    }

    @Test
    public void appTokenIsSentOnceOnTheFirstOnlineStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the start sends no token and leaves "gm" at "0" in the
        // package-named preferences.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(StartActivity.class).setup();
        settle();
        assertEquals(0, MakerServer.storedTokens().size());
        assertEquals("0", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));

        // Once online, the first start sends the token and the next sends none, so the server
        // still holds exactly one form-encoded body of app_name and app_id.
        shadowOf(cm).setActiveNetworkInfo(network);
        Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(() -> MakerServer.storedTokens().size() == 1);
        Robolectric.buildActivity(StartActivity.class).setup();
        settle();
        List<String> tokens = MakerServer.storedTokens();
        assertEquals(1, tokens.size());
        assertEquals("app_name=" + URLEncoder.encode(app.getString(R.string.app_name), "UTF-8")
                + "&app_id=" + Glob.appID, tokens.get(0));
    }

    @Test
    public void startWithStoragePermissionsLeadsToSecondActivityAndOnToMainActivity() throws Exception {
        // The storage permissions are granted up front, so Start goes straight on to
        // SecondActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity activity = startAndWaitForGrid();

        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());

        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        second.findViewById(R.id.btn_privacy).performClick();
        assertEquals("http://maker.example/privacy.html", shadowOf(second).getNextStartedActivity().getDataString());
        second.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensBackActivityWithTheGrid() throws Exception {
        StartActivity activity = startAndWaitForGrid();

        // Back on the splash opens BackActivity, which shows the same four apps; its "no" button
        // finishes it.
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), next.getComponent().getClassName());

        BackActivity back = Robolectric.buildActivity(BackActivity.class, next).setup().get();
        assertEquals(4, ((RecyclerView) back.findViewById(R.id.grid_More_Apps)).getAdapter().getItemCount());
        back.findViewById(R.id.btn_no).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void splashOpensWithAnEmptyGridWhenTheServerIsDownOrAnswersNothing() throws Exception {
        // With the server down, no adapter is set, the activity stays open, and the cached JSON
        // stays "".
        MakerServer.stop();

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        assertNull(((RecyclerView) activity.findViewById(R.id.grid_More_Apps)).getAdapter());
        assertFalse(activity.isFinishing());
        assertEquals("", pref.getPrefString("splash1_json"));

        // An empty answer is cached like any other and not asked for again.
        File apps = MakerServer.DATA;
        // An empty temporary file is served instead; the finally block deletes it and restores
        // DATA so later tests get the real list.
        MakerServer.DATA = File.createTempFile("apps", ".json");
        try {
            MakerServer.start();
            activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            settle();
            assertNull(((RecyclerView) activity.findViewById(R.id.grid_More_Apps)).getAdapter());
            // The count of 1 shows the restarted server was asked and answered, yet no grid was
            // built from the empty answer.
            assertEquals(1, MakerServer.appListRequests());
        } finally {
            MakerServer.DATA.delete();
            MakerServer.DATA = apps;
        }
    }

    private StartActivity startAndWaitForGrid() throws Exception {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The grid counts as loaded once its adapter is set, which happens only after a non-empty
        // answer.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.grid_More_Apps)).getAdapter() != null);
        return activity;
    }

    // The fetch, the token and the icons run on their own threads and post back to the main
    // looper; Picasso's dispatcher also waits on the (paused) clock, so the clock moves on too.
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds of 50 ms of looper clock plus 50 ms of real sleep, about ten
        // seconds of each; the final assertion fails the test if the condition never became true.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    // Gives any background work a second to (not) happen.
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            // idle runs only tasks already due without moving the clock, and 20 rounds of 50 ms
            // give roughly one real second.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
