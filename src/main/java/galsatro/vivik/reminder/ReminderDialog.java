package galsatro.vivik.reminder;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.ReminderActivity;
import galsatro.vivik.notification.NotificationHelper;

/**
 * Time picker for the workout reminder, opened by ReminderActivity and starting at the saved
 * time. Setting a time saves it, schedules the reminder and turns the boot receiver on.
 */
public class ReminderDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static ReminderDialog newInstance() {
        return new ReminderDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = NotificationHelper.getCalendarForTime(SettingsUtils.getAlarmTime(getActivity()));
        return new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getActivity()));
    }

    /**
     * The time is saved in the form of the default "6:00 PM", for example 19:30 as "7:30 PM".
     * The host must be a ReminderActivity because of the cast below.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        String time = String.format(Locale.US, "%d:%02d %s", hour, minute, hourOfDay < 12 ? "AM" : "PM");
        SettingsUtils.saveAlarmTime(getActivity(), time);
        NotificationHelper.scheduleRepeatingRTCNotification(getActivity(), time);
        NotificationHelper.enableBootReceiver(getActivity());
        // updateText schedules nothing; it shows the time and marks the reminder as on.
        ((ReminderActivity) getActivity()).updateText();
    }
}
