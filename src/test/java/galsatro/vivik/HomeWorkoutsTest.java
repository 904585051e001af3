/*
 * Drives the home screen as a user would: challenge progress is written through SettingsUtils
 * before MainActivity starts, rows are tapped with real touch events, and each Intent an activity
 * starts is turned into the next activity by follow. The main looper is idled after each step
 * because list layout, click handling and the follow-up work are posted rather than run at once.
 * Row texts are read by adapter position, so the tests depend on the list's order: a header, three
 * challenges, a header, then five muscle groups.
 */
package galsatro.vivik;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import galsatro.vivik.Challenges.ChallengesActivity;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.WorkoutDetailsActivity;
import galsatro.vivik.activity.WorkoutListActivity;
import galsatro.vivik.modal.WorkoutCalculations;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Home tab, 28-day challenges, workout plans and exercise details, from MainActivity.
 * The window is tall enough for every home row to be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeWorkoutsTest {

    /** Starts MainActivity on the Home tab, with abs and chest challenges at the given days. */
    private ActivityController<MainActivity> startHome(int absDays, int chestDays) {
        // Progress is stored before the activity is built so the home adapter reads it during
        // setup; a value written later would only show after a pause and resume.
        SettingsUtils.setDayOfCompletedAbsChallenge(RuntimeEnvironment.getApplication(), absDays);
        SettingsUtils.setDayOfCompletedChestChallenge(RuntimeEnvironment.getApplication(), chestDays);
        // setup() takes the activity through create, start, resume and visible, so the views are
        // attached and can be measured.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted work, including the RecyclerView's first layout, so that view holders
        // exist before text() or tap() asks for them.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView list(Activity activity, int id) {
        // A row that has not been laid out has no view holder, and text() and tap() dereference
        // one, so a pending layout pass is run before the list is handed out.
        RecyclerView recyclerView = activity.findViewById(id);
        shadowOf(getMainLooper()).idle();
        return recyclerView;
    }

    private static String text(RecyclerView recyclerView, int position, int id) {
        // The position is an adapter position, so headers count: position 4 is the second header,
        // not the fourth challenge.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the middle of a row with a real down and up, as a finger would. */
    private static void tap(RecyclerView recyclerView, int position) {
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView, which is also the frame
        // dispatchTouchEvent takes, so left plus half the width is the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and up only 50 ms apart stay well under the long-press timeout, so the row sees a
        // tap and not a long press.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view delivers its click from a posted runnable after ACTION_UP; a second of looper
        // time lets that and any delayed work in the click handler run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the activity that the last one asked for, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent so it gets the extras, such as muscle
        // group and difficulty, that the caller put in.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeListsHeadersChallengesWithProgressAndGroups() {
        // Abs at 5 and chest at 2 give each challenge row a different progress text, so a swapped
        // row would be caught.
        MainActivity main = startHome(5, 2).get();
        RecyclerView home = list(main, R.id.recycler_view);

        // Ten rows: two headers, three challenges and five muscle groups.
        assertEquals(10, home.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.home_workouts_fragment_challenges), text(home, 0, R.id.txtHeader));
        assertEquals(main.getString(R.string.home_workouts_fragment_workouts), text(home, 4, R.id.txtHeader));
        int[] challenges = {R.string.muscle_group_abs_challenge, R.string.muscle_group_chest_challenge,
                R.string.muscle_group_arm_challenge};
        // The arm challenge is never set here, so it reads 0 of 28 days.
        String[] progress = {"5/28", "2/28", "0/28"};
        for (int i = 0; i < 3; i++) {
            assertEquals(main.getString(challenges[i]), text(home, i + 1, R.id.muscle_group_name));
            assertEquals(progress[i], text(home, i + 1, R.id.progressOfChallenge));
        }
        int[] groups = {R.string.muscle_group_six_pack, R.string.muscle_group_arms, R.string.muscle_group_chest,
                R.string.muscle_group_leg, R.string.muscle_group_butt};
        for (int i = 0; i < 5; i++) {
            View row = home.findViewHolderForAdapterPosition(i + 5).itemView;
            assertEquals(main.getString(groups[i]), text(home, i + 5, R.id.muscle_group_name));
            // Muscle-group rows use the same text views as challenge rows but hide the progress.
            assertEquals(View.GONE, row.findViewById(R.id.progressOfChallenge).getVisibility());
        }
    }

    @Test
    public void chestIntermediatePlanAndExerciseDetails() {
        MainActivity main = startHome(0, 0).get();
        // Position 7 is the third muscle group, chest, after six pack at 5 and arms at 6.
        tap(list(main, R.id.recycler_view), 7);
        // Tapping a muscle group asks for a difficulty in a dialog; item 1 is the second choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        WorkoutListActivity plan = follow(main, WorkoutListActivity.class);
        // 12 exercises of 25 s and 11 rests of 15 s make 465 s; 80 kg at MET 8 burns 87 kcal.
        assertEquals("12", ((TextView) plan.findViewById(R.id.activityWorkoutListNumberOfWorkouts)).getText().toString());
        assertEquals("87", ((TextView) plan.findViewById(R.id.activityWorkoutListCalories)).getText().toString());
        // The 465 s of the comment above are 7 min 45 s, shown as 07:45.
        assertEquals("07:45", ((TextView) plan.findViewById(R.id.activityWorkoutListTotalWorkoutTime)).getText().toString());
        assertEquals(12, list(plan, R.id.activity_workout_recycler_view).getAdapter().getItemCount());

        // Position 2 is the third exercise of the plan, which the next lines expect to be
        // push-ups.
        tap(list(plan, R.id.activity_workout_recycler_view), 2);
        WorkoutDetailsActivity details = follow(plan, WorkoutDetailsActivity.class);
        assertEquals(main.getString(R.string.push_ups_name), ((TextView) details.findViewById(R.id.workoutName)).getText().toString());
        assertEquals(main.getString(R.string.push_ups_description), ((TextView) details.findViewById(R.id.workoutDescription)).getText().toString());

        // The clip, given a length as a device would, plays once the video surface is there.
        Uri clip = Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.pushups);
        // Robolectric's media player needs info registered for each data source it is given; here
        // the clip gets a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((TextureView) details.findViewById(R.id.workoutVideoView)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 160, 120);
        assertTrue(details.mediaPlayer.isPlaying());
    }

    @Test
    public void absChallengeLocksLaterDaysAndRecordsRestDayOnlyForItself() {
        // Abs done to day 3 and chest to day 2, so the next abs day is 4 and chest has a value
        // that must not change.
        ActivityController<MainActivity> controller = startHome(3, 2);
        MainActivity main = controller.get();
        // Position 1 is the abs challenge, the first row after the header.
        tap(list(main, R.id.recycler_view), 1);
        ChallengesActivity challenge = follow(main, ChallengesActivity.class);
        RecyclerView days = list(challenge, R.id.activity_challenges_recycler_view);
        assertEquals(28, days.getAdapter().getItemCount());

        // Position 5 is day 6; with only three days done, the tap is refused with a toast naming
        // day 4 as the one to do next.
        tap(days, 5);
        assertEquals(challenge.getString(R.string.activity_challenges_complete) + " 4 "
                + challenge.getString(R.string.activity_challenges_day_of_challenge), ShadowToast.getTextOfLatestToast());
        // A refused day starts no activity.
        assertNull(shadowOf(challenge).getNextStartedActivity());

        // Position 3 is day 4, the next open day, which opens as a rest day.
        tap(days, 3);
        WorkoutListActivity restDay = follow(challenge, WorkoutListActivity.class);
        assertEquals(View.VISIBLE, restDay.findViewById(R.id.activity_workout_list_rest_icon).getVisibility());
        assertEquals(View.GONE, restDay.findViewById(R.id.activity_workout_list_start_training_button).getVisibility());
        assertEquals("0", ((TextView) restDay.findViewById(R.id.activityWorkoutListNumberOfWorkouts)).getText().toString());
        assertEquals("0", ((TextView) restDay.findViewById(R.id.activityWorkoutListCalories)).getText().toString());
        assertEquals("00:00", ((TextView) restDay.findViewById(R.id.activityWorkoutListTotalWorkoutTime)).getText().toString());
        // The title has two spaces on each side of the day number, exactly as the activity builds
        // it.
        assertEquals("DAY  4  IS A REST DAY", ((Toolbar) restDay.findViewById(R.id.activity_workout_list_toolbar)).getTitle().toString());
        // Opening the rest day counts it as done for abs alone: abs goes from 3 to 4 while chest
        // stays at 2 and arm at 0.
        assertEquals(4, SettingsUtils.getDayOfCompletedAbsChallenge(main));
        assertEquals(2, SettingsUtils.getDayOfCompletedChestChallenge(main));
        assertEquals(0, SettingsUtils.getDayOfCompletedArmChallenge(main));

        // The home list only shows the new progress after the activity comes back to the front, so
        // the test pauses and resumes it.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        RecyclerView home = list(main, R.id.recycler_view);
        assertEquals("4/28", text(home, 1, R.id.progressOfChallenge));
        assertEquals("2/28", text(home, 2, R.id.progressOfChallenge));
    }

    @Test
    public void durationShowsSeconds() {
        // 265 s are 4 min 25 s, shown zero-padded as minutes and seconds.
        assertEquals("04:25", new WorkoutCalculations(265, 80).getDuration());
    }
}
