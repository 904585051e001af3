package galsatro.vivik;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.ChallengeCompletedActivity;
import galsatro.vivik.activity.WorkoutActivity;
import galsatro.vivik.activity.WorkoutListActivity;
import galsatro.vivik.fragment.RestFragment;
import galsatro.vivik.fragment.WorkoutFragment;
import galsatro.vivik.modal.DatabaseHelper;
import galsatro.vivik.modal.WorkoutDataToBeSavedInDb;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/**
 * Running a workout, started with Start on WorkoutListActivity and ticked second by
 * second. Rests are 15 s; easy Six Pack is 3 counted, 2 timed (20 s), 2 counted, 1 timed exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRunTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<WorkoutActivity> controller;

    /** Opens the easy plan of a group (a challenge day when day > 0) and presses its Start. */
    private void start(int group, int day) {
        Intent plan = new Intent(app, WorkoutListActivity.class);
        plan.putExtra("muscleGroup", app.getString(group));
        plan.putExtra("difficulty", "easy");
        if (day > 0) plan.putExtra("day", day);
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class, plan).setup().get();
        list.findViewById(R.id.activity_workout_list_start_training_button).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(WorkoutActivity.class, next).setup();
    }

    private static void tick(int seconds) {
        for (int i = 0; i < seconds; i++) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment screen() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.workoutFragmentContainer);
    }

    private String text(int id) {
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen().getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean doneShown() {
        return screen().getView().findViewById(R.id.activityWorkoutDoneButton).getVisibility() == View.VISIBLE;
    }

    /** Gives the exercise's clip a length, as a device would, and hands the video its surface. */
    private void surfaceAvailable(WorkoutFragment exercise) {
        Uri clip = Uri.parse(exercise.manageWorkoutClass.getVideoPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        TextureView video = exercise.getView().findViewById(R.id.workoutVideoView);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 160, 120);
    }

    /** Skips every rest, presses Done on counted exercises and waits out timed ones. */
    private void runToEnd() {
        for (int i = 0; i < 300 && !controller.get().isFinishing(); i++) {
            if (screen() instanceof RestFragment) click(R.id.restFragmentSkipButton);
            else if (doneShown()) click(R.id.activityWorkoutDoneButton);
            else tick(1);
        }
        assertTrue(controller.get().isFinishing());
        // The system pauses a finished activity, which stops its ticks.
        controller.pause().stop().destroy();
    }

    /** Workout rows, newest first; the database helper is one instance for the whole run. */
    private List<WorkoutDataToBeSavedInDb> saved() {
        return DatabaseHelper.getInstance(app).getListOfTracks(0, Long.MAX_VALUE);
    }

    /** Exactly one row more than before, the newest of the given muscle group. */
    private void savedOnce(int before, int group) {
        assertEquals(before + 1, saved().size());
        assertEquals(app.getString(group), saved().get(0).workoutMuscleGroup);
    }

    /** Follows WorkoutActivity to the completion screen, checks its words, and presses Done. */
    private void completedSays(String expected) {
        Intent done = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChallengeCompletedActivity.class.getName(), done.getComponent().getClassName());
        ChallengeCompletedActivity completed = Robolectric.buildActivity(ChallengeCompletedActivity.class, done).setup().get();
        assertEquals(expected, ((TextView) completed.findViewById(R.id.activity_workout_list_text_view)).getText().toString());
        completed.findViewById(R.id.activity_challenge_completed_save_and_continue_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(completed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sixPackRunsRestsRepsTimedPauseAndVoiceThenIsSaved() {
        // Sounds and music have no playable clip here: the players come back null and are skipped.
        SettingsUtils.saveSoundPreferences(app, true);
        SettingsUtils.saveMusicPreferences(app, true);
        int before = saved().size();
        start(R.string.muscle_group_six_pack, 0);

        // Lead-in rest counts down before the first exercise; Skip starts it.
        assertTrue(screen() instanceof RestFragment);
        assertEquals("00:04", text(R.id.restFragmentTime));
        assertEquals(app.getString(R.string.cross_arm_crunches_name), text(R.id.restFragmentNextWorkoutName));
        assertEquals("Workout  1/8", text(R.id.restFragmentNextWorkoutNumber));
        tick(1);
        assertEquals("00:03", text(R.id.restFragmentTime));
        click(R.id.restFragmentSkipButton);

        // A counted exercise shows its amount and waits for Done.
        assertTrue(screen() instanceof WorkoutFragment);
        // Its clip plays once the video surface is there; a new surface gets a new player, and
        // the players before it are released.
        WorkoutFragment first = (WorkoutFragment) screen();
        MediaPlayer unused = first.mediaPlayer;
        surfaceAvailable(first);
        MediaPlayer playing = first.mediaPlayer;
        assertTrue(playing.isPlaying());
        surfaceAvailable(first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(first.mediaPlayer.isPlaying());
        assertEquals("x10", text(R.id.timeToWorkout));
        tick(10);
        assertTrue(doneShown());
        assertEquals("x10", text(R.id.timeToWorkout));

        // The voice guide turned on from the audio dialog speaks the next exercise's name.
        click(R.id.activityWorkoutAudioButton);
        AlertDialog audio = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(audio).clickOnItem(1);
        audio.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(SettingsUtils.getTTSPreferences(app));
        click(R.id.activityWorkoutDoneButton);
        assertEquals("00:15", text(R.id.restFragmentTime));
        assertEquals("Workout  2/8", text(R.id.restFragmentNextWorkoutNumber));
        click(R.id.restFragmentSkipButton);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getLastSpokenText().endsWith(app.getString(R.string.reverse_crunches_name)));

        click(R.id.activityWorkoutDoneButton);
        click(R.id.restFragmentSkipButton);
        click(R.id.activityWorkoutDoneButton);
        // The rest before the timed plank ends by itself after 15 s.
        assertEquals(app.getString(R.string.high_plank_name), text(R.id.restFragmentNextWorkoutName));
        tick(15);
        assertTrue(screen() instanceof RestFragment);
        tick(1);
        assertTrue(screen() instanceof WorkoutFragment);
        assertFalse(doneShown());
        tick(1);
        assertEquals("00:18", text(R.id.timeToWorkout));

        // Pause holds the time; Resume goes on from it.
        click(R.id.activityWorkoutPauseButton);
        WorkoutFragment exercise = (WorkoutFragment) screen();
        assertTrue(exercise.pauseDialog.isShowing());
        tick(5);
        assertEquals("00:18", text(R.id.timeToWorkout));
        exercise.pauseDialog.findViewById(R.id.fullScreenDialogResumeButton).performClick();
        tick(1);
        assertFalse(exercise.pauseDialog.isShowing());
        assertEquals("00:17", text(R.id.timeToWorkout));

        // The timed exercise ends by itself and the rest shows the next one.
        tick(17);
        assertTrue(screen() instanceof WorkoutFragment);
        tick(1);
        assertTrue(screen() instanceof RestFragment);
        assertEquals("Workout  5/8", text(R.id.restFragmentNextWorkoutNumber));

        runToEnd();
        savedOnce(before, R.string.muscle_group_six_pack);
        completedSays("Completed " + app.getString(R.string.muscle_group_six_pack) + " Workout");
    }

    @Test
    public void absChallengeDayOneIsRecordedWhenFinished() {
        int before = saved().size();
        start(R.string.muscle_group_abs_challenge, 1);
        runToEnd();
        assertEquals(1, SettingsUtils.getDayOfCompletedAbsChallenge(app));
        savedOnce(before, R.string.muscle_group_abs_challenge);
        completedSays("Completed day 1  of " + app.getString(R.string.muscle_group_abs_challenge));
    }

    @Test
    public void backAsksAndGoesOnInfoShowsDescriptionQuitEndsWithoutSaving() {
        int before = saved().size();
        start(R.string.muscle_group_abs_challenge, 1);
        tick(1);
        // Back holds the lead-in and asks; "no" goes on.
        controller.get().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        tick(3);
        assertEquals("00:03", text(R.id.restFragmentTime));
        ask.findViewById(R.id.dia_btn_no).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals("00:02", text(R.id.restFragmentTime));
        // Cancelling the dialog (back, or a tap outside it) goes on as well.
        controller.get().onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        tick(1);
        assertEquals("00:01", text(R.id.restFragmentTime));
        tick(2);
        assertEquals(app.getString(R.string.leg_raises_name), text(R.id.workoutName));

        // The info button shows the exercise's description.
        click(R.id.workoutFragmentInfoButton);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.leg_raises_description), shadowOf(info).getMessage().toString());
        info.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(info.isShowing());

        // Quit from the pause screen ends the workout: nothing saved, no day recorded.
        click(R.id.activityWorkoutPauseButton);
        ((WorkoutFragment) screen()).pauseDialog.findViewById(R.id.fullScreenDialogQuitButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_btn_yes).performClick();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(before, saved().size());
        assertEquals(0, SettingsUtils.getDayOfCompletedAbsChallenge(app));
    }

    @Test
    public void leavingTheScreenHoldsTheWorkoutAndComingBackGoesOn() {
        start(R.string.muscle_group_abs_challenge, 1);
        tick(1);
        controller.pause();
        String held = text(R.id.restFragmentTime);
        tick(3);
        assertEquals(held, text(R.id.restFragmentTime));
        controller.resume();
        tick(1);
        assertNotEquals(held, text(R.id.restFragmentTime));
    }
}
