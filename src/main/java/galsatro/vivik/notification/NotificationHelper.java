package galsatro.vivik.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

import galsatro.vivik.receiver.AlarmReceiver;
import galsatro.vivik.receiver.BootReceiver;

/**
 * Schedules and cancels the daily workout reminder, and turns the boot receiver on and off with
 * it. Times are display strings such as "6:00 PM", as SettingsUtils stores them.
 */
public class NotificationHelper {

    /**
     * Request code of the alarm's PendingIntent, and the id of the notification AlarmReceiver
     * posts.
     */
    public static final int ALARM_TYPE_RTC = 100;

    // Kept from the last schedule so cancelAlarmRTC, which gets no context, can cancel it.
    private static AlarmManager alarmManagerRTC;
    private static PendingIntent alarmIntentRTC;

    /**
     * Sets a daily repeating RTC alarm firing AlarmReceiver at the given time, starting with its
     * next occurrence. Scheduling again replaces the earlier alarm, as the PendingIntent is the
     * same.
     */
    public static void scheduleRepeatingRTCNotification(Context context, String time) {
        Calendar calendar = getCalendarForTime(time);
        // A time already passed today starts tomorrow, so setting it does not fire at once.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(context, AlarmReceiver.class);
        alarmIntentRTC = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerRTC.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntentRTC);
    }

    /**
     * Cancels the alarm set by the last scheduleRepeatingRTCNotification call of this process.
     */
    public static void cancelAlarmRTC() {
        if (alarmManagerRTC != null) {
            alarmManagerRTC.cancel(alarmIntentRTC);
        }
    }

    /**
     * Today's calendar at the hour and minute of a time such as "7:30 PM". 12 AM is midnight and
     * 12 PM is noon.
     */
    public static Calendar getCalendarForTime(String time) {
        // "7:30 PM" splits into "7", "30" and "PM".
        String[] parts = time.split("[: ]");
        int hourOfDay = Integer.parseInt(parts[0]) % 12;
        if (parts[2].equals("PM")) {
            hourOfDay += 12;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The boot receiver is disabled in the manifest; it is on only while the reminder is on.
     */
    public static void enableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void disableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
