/*
 * Opens the Settings tab of MainActivity before each test and checks what its entries change. The
 * rest-time test saves 60 s, then builds the chest beginner plan and recomputes its expected total
 * from the exercises GenerateWorkoutData returns for the same intent. The weight test starts
 * AddWeightActivity for a result and hands the result back to MainActivity by hand. The reminder
 * test sets a time, then follows the daily alarm, its notification, and the boot receiver being
 * enabled and disabled with the switch.
 */
package galsatro.vivik;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.AddWeightActivity;
import galsatro.vivik.activity.ReminderActivity;
import galsatro.vivik.activity.WorkoutListActivity;
import galsatro.vivik.modal.ExerciseData;
import galsatro.vivik.modal.GenerateWorkoutData;
import galsatro.vivik.modal.WorkoutCalculations;
import galsatro.vivik.notification.NotificationHelper;
import galsatro.vivik.receiver.AlarmReceiver;
import galsatro.vivik.receiver.BootReceiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings tab: rest time, weight, and the daily workout reminder with its alarm, notification
 * and boot receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void openSettings() {
        // The controller is kept so later steps can pause and resume MainActivity to refresh what
        // Settings shows.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_settings);
        idle();
    }

    private static void idle() {
        // A plain idle is enough here; nothing these steps wait on is posted with a delay.
        shadowOf(getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void restTimeIsShownAndUsedByTheNextWorkoutPlan() {
        // With nothing saved, the rest time shows its default of 15 seconds.
        assertEquals("15 seconds", shown(R.id.fragment_settings_rest_time_value));
        main.findViewById(R.id.fragment_settings_rest_time_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.settings_rest_time_picker);
        assertEquals(15, picker.getValue());
        // setValue does not call the picker's change listener, so the new value reaches the dialog
        // only when OK is pressed.
        picker.setValue(60);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("60 seconds", shown(R.id.fragment_settings_rest_time_value));

        // The chest plan for beginners, as the home list opens it.
        Intent plan = new Intent(context, WorkoutListActivity.class)
                .putExtra("muscleGroup", context.getString(R.string.muscle_group_chest))
                .putExtra("difficulty", GenerateWorkoutData.DIFFICULTY_EASY);
        // The plan's total time is worked out while the activity is set up, from the rest time
        // saved just before.
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class, plan).setup().get();
        // The same intent gives GenerateWorkoutData the same exercises the activity shows.
        List<ExerciseData> exercises = new GenerateWorkoutData(context, plan).getWorkoutsArrayList();
        int work = 0;
        for (ExerciseData exercise : exercises) {
            work += exercise.workoutTime[0];
        }
        // One rest between each pair of exercises and none after the last, so n exercises have n −
        // 1 rests.
        int rests = exercises.size() - 1;
        String duration = ((TextView) list.findViewById(R.id.activityWorkoutListTotalWorkoutTime)).getText().toString();
        assertEquals(new WorkoutCalculations(work + 60 * rests, 80).getDuration(), duration);
        // The two totals differ by 45 s for each rest, so this proves the old 15 s was not used.
        assertNotEquals(new WorkoutCalculations(work + 15 * rests, 80).getDuration(), duration);
    }

    /** Opens AddWeightActivity from the Weight entry, as the fragment starts it. */
    private ShadowActivity.IntentForResult openAddWeight() {
        main.findViewById(R.id.fragment_settings_weight_layout).performClick();
        // Started for a result, so the intent carries the request code that receiveResult later
        // matches.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddWeightActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Saves in AddWeightActivity and hands its result back to MainActivity, as Android does. */
    private void saveAndReturn(AddWeightActivity addWeight, ShadowActivity.IntentForResult started) {
        addWeight.findViewById(R.id.activity_add_weight_save_button).performClick();
        assertTrue(addWeight.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addWeight).getResultCode());
        // receiveResult calls MainActivity's onActivityResult with the request code the captured
        // intent was started with.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(addWeight).getResultIntent());
        idle();
    }

    private static void pick(NumberPicker picker, int value) {
        // setValue alone does not notify the picker's listener, so the helper calls it with the
        // old and new value, as a scroll would.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void weightIsSavedInKgAndShownInTheSavedUnit() {
        // With nothing saved the weight reads 80.0 kg.
        assertEquals("80.0 kg", shown(R.id.fragment_settings_weight_value));
        ShadowActivity.IntentForResult started = openAddWeight();
        AddWeightActivity addWeight = Robolectric.buildActivity(AddWeightActivity.class, started.intent).setup().get();
        NumberPicker integer = addWeight.findViewById(R.id.activity_add_weight_integer_number_picker);
        NumberPicker decimal = addWeight.findViewById(R.id.activity_add_weight_decimal_number_picker);
        // The integer picker starts at the saved weight.
        assertEquals(80, integer.getValue());
        pick(integer, 72);
        pick(decimal, 5);
        saveAndReturn(addWeight, started);
        assertEquals("72.5 kg", shown(R.id.fragment_settings_weight_value));

        // Pounds only on screen: 72.5 kg is 159.8 lb, and the saved weight stays 72.5 kg.
        started = openAddWeight();
        addWeight = Robolectric.buildActivity(AddWeightActivity.class, started.intent).setup().get();
        // Switching to pounds converts the pickers: 72.5 × 2.2046 ≈ 159.83, so 159 on the integer
        // picker and 8 on the decimal one.
        addWeight.findViewById(R.id.weightAndHeightDialogWeightImperialButton).performClick();
        integer = addWeight.findViewById(R.id.activity_add_weight_integer_number_picker);
        decimal = addWeight.findViewById(R.id.activity_add_weight_decimal_number_picker);
        assertEquals(159, integer.getValue());
        assertEquals(8, decimal.getValue());
        assertEquals("lbs", ((TextView) addWeight.findViewById(R.id.activity_add_weight_units_textview)).getText().toString());
        saveAndReturn(addWeight, started);
        // Saving in pounds still stores kilograms, only the display unit changes.
        assertEquals(72.5, SettingsUtils.getLastWeightSetting(context), 0.001);
        assertEquals("159.8 lbs", shown(R.id.fragment_settings_weight_value));
    }

    @Test
    public void reminderSchedulesDailyAlarmNotifiesAndSurvivesReboot() {
        // The reminder defaults to 6:00 PM, off.
        assertEquals("6:00 PM, Off", shown(R.id.fragment_settings_reminder_value));
        main.findViewById(R.id.fragment_settings_reminder_layout).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, started).setup().get();
        reminder.findViewById(R.id.add_workout_reminder_button).performClick();
        idle();
        // The time picker is found through its DialogFragment, whose tag is the one
        // ReminderActivity shows it with.
        DialogFragment dialogFragment = (DialogFragment) reminder.getSupportFragmentManager()
                .findFragmentByTag("select_data_set_dialog");
        TimePickerDialog picker = (TimePickerDialog) dialogFragment.getDialog();
        // The picker opens at the stored time, 18:00.
        assertEquals(18, shadowOf(picker).getHourOfDay());
        assertEquals(0, shadowOf(picker).getMinute());
        // updateTime sets the picker's time without touch input before OK confirms it.
        picker.updateTime(19, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("7:30 PM", ((TextView) reminder.findViewById(R.id.activity_reminder_time_text)).getText().toString());
        Switch reminderSwitch = reminder.findViewById(R.id.activity_reminder_off_on_switch);
        // Saving a time turns the reminder switch on.
        assertTrue(reminderSwitch.isChecked());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ScheduledAlarm alarm = assertDailyAlarmAt1930(alarms);
        // The boot receiver is enabled while the reminder is on, so the alarm can be set again
        // after a reboot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        reminder.finish();
        // Finishing the reminder screen and resuming MainActivity makes Settings read the new time
        // and state.
        mainController.pause().resume();
        assertEquals("7:30 PM, On", shown(R.id.fragment_settings_reminder_value));

        // The alarm's broadcast posts the reminder, which opens MainActivity.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id NotificationHelper.ALARM_TYPE_RTC.
        Notification notification = shadowOf(notifications).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        assertEquals("Time to Workout", shadowOf(notification).getContentTitle().toString().trim());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Turning the switch off cancels the alarm and disables the boot receiver.
        reminderSwitch.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
        // A disabled receiver gets no boot broadcast, so nothing is scheduled.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // On again, then a reboot clears the alarms: the boot broadcast sets the reminder again.
        reminderSwitch.performClick();
        // reset clears the scheduled alarms, as a reboot does on a device; the boot broadcast must
        // then set the reminder again.
        ShadowAlarmManager.reset();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertDailyAlarmAt1930(alarms);
    }

    private ScheduledAlarm assertDailyAlarmAt1930(ShadowAlarmManager alarms) {
        // Exactly one alarm, so turning the reminder on twice must not add a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The trigger must lie in the future: if 19:30 has passed today, the next one falls on the
        // next day.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The hour and minute are checked in local time, the zone Calendar.getInstance uses.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm must send a broadcast to AlarmReceiver, not start an activity or service.
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    private int bootReceiverState() {
        // Reads the state set through setComponentEnabledSetting; a receiver never changed reads
        // as the default state, not enabled or disabled.
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, BootReceiver.class));
    }
}
