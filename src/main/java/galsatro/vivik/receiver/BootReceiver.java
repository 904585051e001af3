package galsatro.vivik.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.notification.NotificationHelper;

/**
 * Alarms do not survive a reboot, so on BOOT_COMPLETED the reminder is scheduled again at the
 * saved time. NotificationHelper enables this receiver only while the reminder is on.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SettingsUtils.getIsAlarmOn(context)) {
            NotificationHelper.scheduleRepeatingRTCNotification(context,
                    SettingsUtils.getAlarmTime(context));
        }
    }
}
