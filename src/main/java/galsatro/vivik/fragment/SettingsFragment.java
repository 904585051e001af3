/*
 * onCreateView finds the three value labels and wires each row: the reminder row opens
 * ReminderActivity, the rest-time row opens a number picker dialog, and the weight row opens
 * AddWeightActivity for a result. setTextViews is the one place the labels are filled from
 * SettingsUtils; it runs when the view is made, on every resume, after a saved weight comes back
 * and after the rest dialog's Save. The labels are kept as fields because setTextViews runs
 * outside onCreateView.
 */
package galsatro.vivik.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.Utils.UnitConversions;
import galsatro.vivik.activity.AddWeightActivity;
import galsatro.vivik.activity.ReminderActivity;

/**
 * Settings tab: the workout reminder, the rest time between exercises and the weight, each showing
 * its current value. The values are read again whenever the tab resumes.
 */
public class SettingsFragment extends Fragment {

    /**
     * Request code for AddWeightActivity, matched in onActivityResult so only that screen's result
     * refreshes the labels.
     */
    private static final int ADD_WEIGHT_REQUEST = 1;

    private TextView reminderValue;
    private TextView restTimeValue;
    private TextView weightValue;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        reminderValue = (TextView) rootView.findViewById(R.id.fragment_settings_reminder_value);
        restTimeValue = (TextView) rootView.findViewById(R.id.fragment_settings_rest_time_value);
        weightValue = (TextView) rootView.findViewById(R.id.fragment_settings_weight_value);

        LinearLayout reminderLayout = (LinearLayout) rootView.findViewById(R.id.fragment_settings_reminder_layout);
        reminderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReminderActivity.class));
            }
        });
        LinearLayout restTimeLayout = (LinearLayout) rootView.findViewById(R.id.fragment_settings_rest_time_layout);
        restTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestTimeDialog();
            }
        });
        // AddWeightActivity returns RESULT_OK once a weight is saved.
        LinearLayout weightLayout = (LinearLayout) rootView.findViewById(R.id.fragment_settings_weight_layout);
        weightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), AddWeightActivity.class), ADD_WEIGHT_REQUEST);
            }
        });
        // The first onResume calls setTextViews too, so on first show the labels are filled twice
        // from the same stored values.
        setTextViews();
        return rootView;
    }

    /**
     * The reminder can change in ReminderActivity, which returns no result, so every value is read
     * again on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTextViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled weight screen returns another code and leaves the labels as they were,
        // though the next onResume reads them again.
        if (requestCode == ADD_WEIGHT_REQUEST && resultCode == Activity.RESULT_OK) {
            setTextViews();
        }
    }

    /**
     * Weight is stored in kilograms and shown in the saved unit, for example "72.5 kg" or
     * "159.8 lbs".
     */
    private void setTextViews() {
        // The reminder label joins the saved time string and an on or off word through a format
        // resource.
        String onOrOff = getString(SettingsUtils.getIsAlarmOn(getActivity())
                ? R.string.settings_reminder_on : R.string.settings_reminder_off);
        reminderValue.setText(getString(R.string.settings_reminder_value,
                SettingsUtils.getAlarmTime(getActivity()), onOrOff));
        restTimeValue.setText(getString(R.string.settings_rest_time_value,
                SettingsUtils.getWorkoutRestTime(getActivity())));

        double weight = SettingsUtils.getLastWeightSetting(getActivity());
        // matches needs the whole string to equal "meters"; any other unit value shows pounds,
        // converted from the stored kilograms.
        if (SettingsUtils.getUnitsSetting(getActivity()).matches("meters")) {
            // String.format uses the default locale here, so the decimal mark follows the device,
            // and %.1f rounds, so 72.46 shows as 72.5.
            weightValue.setText(String.format("%.1f %s", weight, getString(R.string.kg)));
        } else {
            weightValue.setText(String.format("%.1f %s", UnitConversions.convertKGtoLBS(weight),
                    getString(R.string.lbl)));
        }
    }

    /**
     * A picker of seconds starting at the saved rest time. Save stores the picked value, which
     * ManageWorkoutClass and GenerateWorkoutData read for the next workout.
     */
    private void showRestTimeDialog() {
        // A null root is enough here, as the dialog rather than a parent view hosts the inflated
        // layout.
        View view = getLayoutInflater().inflate(R.layout.settings_rest_time_dialog, null);
        final NumberPicker restTimePicker = (NumberPicker) view.findViewById(R.id.settings_rest_time_picker);
        // The range is set before setValue so the saved seconds are placed within 5 to 120.
        restTimePicker.setMinValue(5);
        restTimePicker.setMaxValue(120);
        restTimePicker.setValue(SettingsUtils.getWorkoutRestTime(getActivity()));

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_rest_time)
                .setView(view)
                .setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picked seconds are written first, then setTextViews shows the new
                        // rest time at once without waiting for a resume; Cancel has a null
                        // listener and only closes the dialog.
                        SettingsUtils.setWorkoutRestTime(getActivity(), restTimePicker.getValue());
                        setTextViews();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
