/*
 * Handles the reminder alarm broadcast by posting a notification that opens MainActivity when
 * tapped. onReceive wraps the launch intent in a PendingIntent, and createNotification builds the
 * notification, registers its channel on Android O and later, and posts it. The request code and
 * the notification id are both NotificationHelper.ALARM_TYPE_RTC, so each new reminder replaces
 * the pending intent and any earlier reminder still on screen.
 */
package galsatro.vivik.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import galsatro.vivik.MainActivity;
import galsatro.vivik.R;
import galsatro.vivik.notification.NotificationHelper;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_CHANNEL_ID = "10001" ;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentMain = new Intent(context, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and closes any activities stacked above it,
        // rather than adding another copy.
        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // extras on each alarm.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                NotificationHelper.ALARM_TYPE_RTC, intentMain, PendingIntent.FLAG_UPDATE_CURRENT);

        createNotification(context, pendingIntent);
    }

    public void createNotification(Context context, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Time to Workout ")
                .setAutoCancel(true)
                .setContentText("Your reminder to workout");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; recreating an existing channel leaves its
        // importance unchanged, so repeated alarms do not reset user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification mNotification = builder.build();

        // Reusing a fixed id means a new reminder replaces one still shown, and auto-cancel
        // removes it once tapped.
        notificationManager.notify(NotificationHelper.ALARM_TYPE_RTC, mNotification);
    }
}
