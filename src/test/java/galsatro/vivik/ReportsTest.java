/*
 * Checks the Reports tab of MainActivity with weight 70 kg and height 175 cm seeded before each
 * test. openReports switches the bottom navigation to Reports and advances the looper two seconds
 * so layout and posted work finish. The dialog tests reach the weight and height dialog by its
 * fragment tag and check that bad input keeps it open and saves nothing. The history test saves a
 * workout through DatabaseHelper, follows HistoryActivity to the MainActivity it starts, and reads
 * the calendar fragment's list.
 */
package galsatro.vivik;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.HistoryActivity;
import galsatro.vivik.fragment.CalendarHistoryFragment;
import galsatro.vivik.fragment.ReportsFragment;
import galsatro.vivik.modal.DatabaseHelper;
import galsatro.vivik.modal.WorkoutDataToBeSavedInDb;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports tab: BMI figures and marker, the weight and height dialog, and the workout history.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * The application object is the one the activities use, so values written through
     * SettingsUtils here are the ones they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void seedWeightAndHeight() {
        // Runs before each test, so each one starts from 70 kg and 175 cm.
        SettingsUtils.saveLastWeightSetting(context, 70);
        SettingsUtils.saveLastHeightSetting(context, 175);
    }

    private void openReports() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Selecting the item calls the navigation listener as a tap would, so the Reports fragment
        // is shown.
        navigation.setSelectedItemId(R.id.navigation_reports);
        idle();
    }

    private static void idle() {
        // idleFor moves the clock forward, so runnables posted with a delay of up to two seconds
        // also run, which a plain idle would leave waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsTabShowsBmiCategoryNormalRangeAndMarker() {
        openReports();
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as 22.8.
        assertEquals("22.8", text(R.id.bmiValue));
        assertTrue(text(R.id.bmiCategoryValue).contains("Normal"));
        // The normal band 18.5 to 25 at 1.75 m: 18.5 × 3.0625 ≈ 56.66 and 25 × 3.0625 ≈ 76.56,
        // shown as 56.6 and 76.5.
        assertTrue(text(R.id.normalWeightValue).contains("56.6 - 76.5 kg"));
        View diagram = activity.findViewById(R.id.bmiDiagram);
        assertTrue(diagram.getWidth() > 0);
        // The marker is placed only once the diagram has a width, and a BMI above 16 puts it right
        // of the diagram's start.
        assertTrue(activity.findViewById(R.id.bmiSelector).getX() > diagram.getX());
    }

    // --- weight and height dialog ---

    private AlertDialog openDialog() {
        openReports();
        activity.findViewById(R.id.fragmentReportsEditBmi).performClick();
        idle();
        // The dialog is found through its DialogFragment, whose tag is the one the activity shows
        // it with.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("select_data_set_dialog")).getDialog();
    }

    private static void type(AlertDialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static void save(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertWrongInputAndNothingSaved(AlertDialog dialog, double savedWeight) {
        // A rejected entry shows three signs: the toast, the dialog still open, and both stored
        // values unchanged.
        assertEquals("wrong input", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(savedWeight, SettingsUtils.getLastWeightSetting(context), 0.01);
        assertEquals(175, SettingsUtils.getLastHeightSetting(context), 0.01);
    }

    /** The hidden inch field must not block saving in cm mode. */
    @Test
    public void savingInCmModeShowsNewBmiOnReports() {
        AlertDialog dialog = openDialog();
        type(dialog, R.id.weightAndHeightDialogWeightValue, "80");
        type(dialog, R.id.weightAndHeightDialogHeightValue, "180");
        save(dialog);
        assertFalse(dialog.isShowing());
        // 80 / 1.8² = 80 / 3.24 ≈ 24.69, shown as 24.6.
        assertEquals("24.6", text(R.id.bmiValue));
    }

    @Test
    public void emptyWeightInKgAnswersWrongInput() {
        AlertDialog dialog = openDialog();
        type(dialog, R.id.weightAndHeightDialogWeightValue, "");
        save(dialog);
        assertWrongInputAndNothingSaved(dialog, 70);
    }

    /** An empty lbs weight used to throw NumberFormatException. */
    @Test
    public void switchingToLbsConvertsAndEmptyWeightAnswersWrongInput() {
        // Set before the dialog opens, so the lbs field is converted from 80 kg.
        SettingsUtils.saveLastWeightSetting(context, 80);
        AlertDialog dialog = openDialog();
        dialog.findViewById(R.id.weightAndHeightDialogWeightImperialButton).performClick();
        // 80 kg × 2.2046 ≈ 176.37 lb, shown as 176.3 with the unit label.
        assertEquals("176.3 " + context.getString(R.string.lbl), ((EditText) dialog.findViewById(R.id.weightAndHeightDialogWeightValue))
                .getText().toString());
        type(dialog, R.id.weightAndHeightDialogWeightValue, "");
        save(dialog);
        assertWrongInputAndNothingSaved(dialog, 80);
    }

    @Test
    public void emptyInchFieldInFtInModeAnswersWrongInput() {
        AlertDialog dialog = openDialog();
        // Switching height to feet and inches brings in the inch field, which is then cleared.
        dialog.findViewById(R.id.weightAndHeightDialogHeightImperialButton).performClick();
        type(dialog, R.id.weightAndHeightDialogHeightInchValue, "");
        save(dialog);
        assertWrongInputAndNothingSaved(dialog, 70);
    }

    // --- history ---

    @Test
    public void historyListsTodaysWorkoutAndNothingOnAnotherDay() {
        Calendar noon = Calendar.getInstance();
        // Noon keeps both timestamps on today's date wherever in the day the test runs; 125000 ms
        // later is 2 min 5 s.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        WorkoutDataToBeSavedInDb workout = new WorkoutDataToBeSavedInDb();
        workout.workoutStartTimeStamp = noon.getTimeInMillis();
        workout.workoutEndTimeStamp = noon.getTimeInMillis() + 125000;
        workout.workoutMuscleGroup = "Chest";
        DatabaseHelper.getInstance(context).saveWorkoutData(workout);

        openReports();
        activity.findViewById(R.id.fragment_reports_history_layout).performClick();
        // Clicking History starts HistoryActivity, which finishes at once and starts MainActivity
        // with the calendar history shown.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        HistoryActivity historyActivity = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        assertTrue(historyActivity.isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(historyActivity).getNextStartedActivity()).setup();
        activity = main.get();
        idle();

        CalendarHistoryFragment fragment = (CalendarHistoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.FRAGMENT_TAG);
        RecyclerView list = activity.findViewById(R.id.calendarHistoryRecyclerView);
        // Newest first, so the row just saved is the first one.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chest", ((TextView) row.findViewById(R.id.calendarViewWorkoutName)).getText().toString());
        assertEquals("2 min, 5 sec", ((TextView) row.findViewById(R.id.calendarViewWorkoutDuration)).getText().toString());

        // Called as the CalendarView would; months are zero-based, so this is 1 January 2000, a
        // day with no saved workouts.
        fragment.onSelectedDayChange((CalendarView) activity.findViewById(R.id.calendarHistoryCalendarView), 2000, 0, 1);
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Both the adapter and the laid-out children are checked, so no stale row is left on
        // screen.
        assertEquals(0, list.getChildCount());

        // A tab picked afterwards stays when the screen comes back to the front.
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_reports);
        // After a pause and resume the fragment under the tag must still be the one picked last,
        // not the calendar history.
        main.pause().resume();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_TAG) instanceof ReportsFragment);
    }
}
