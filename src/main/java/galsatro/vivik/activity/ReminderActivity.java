/*
 * A screen for a workout reminder. It shows the saved alarm time, opens ReminderDialog to pick a
 * new one, and has a switch that turns the reminder on and off. The switch state is stored through
 * SettingsUtils and drives NotificationHelper: on schedules a repeating notification at the saved
 * time and enables the boot receiver, and off cancels the alarm and disables the receiver.
 * updateText refreshes the shown time and marks the reminder on.
 */
package galsatro.vivik.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.notification.NotificationHelper;
import galsatro.vivik.reminder.ReminderDialog;

public class ReminderActivity extends AppCompatActivity {

    public Switch reminderSwitch;
    private TextView timeTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        backButton();

        timeTextView = findViewById(R.id.activity_reminder_time_text);
        timeTextView.setText(SettingsUtils.getAlarmTime(this));

        Button addWorkoutReminderButton = findViewById(R.id.add_workout_reminder_button);
        addWorkoutReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown through a new fragment transaction under the tag
                // "select_data_set_dialog".
                ReminderDialog.newInstance().show(getSupportFragmentManager().beginTransaction(),
                        "select_data_set_dialog");
            }
        });
        turningReminderOffAndOn();
    }

    private void backButton() {
        ImageView reminderBackButton = findViewById(R.id.activity_reminder_back_button);
        reminderBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void turningReminderOffAndOn() {
        reminderSwitch = findViewById(R.id.activity_reminder_off_on_switch);
        // The switch starts from the stored on/off flag.
        reminderSwitch.setChecked(SettingsUtils.getIsAlarmOn(this));
        // A click listener, unlike a checked-change listener, does not fire on programmatic
        // setChecked, so setting the state here or in updateText never schedules or cancels
        // anything.
        reminderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before scheduling, from the switch state after the tap.
                SettingsUtils.setIsAlarmOn(ReminderActivity.this, reminderSwitch.isChecked());
                if (reminderSwitch.isChecked()) {
                    // Schedules at the stored time string, the same text shown in timeTextView.
                    NotificationHelper.scheduleRepeatingRTCNotification(ReminderActivity.this,
                            SettingsUtils.getAlarmTime(ReminderActivity.this));
                    NotificationHelper.enableBootReceiver(ReminderActivity.this);
                } else {
                    NotificationHelper.cancelAlarmRTC();
                    NotificationHelper.disableBootReceiver(ReminderActivity.this);
                }
            }
        });
    }

    /**
     * Turns the switch on and stores the on flag; because setChecked skips the click listener, no
     * alarm is scheduled here.
     */
    public void updateText() {
        timeTextView.setText(SettingsUtils.getAlarmTime(this));
        reminderSwitch.setChecked(true);
        SettingsUtils.setIsAlarmOn(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
