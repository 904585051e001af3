/*
 * Shows a checklist of three audio options: sounds, voice guide and background music. The initial
 * ticks are read from SettingsUtils. Ticks change only the local array until Save is pressed. Save
 * passes each index and its state to the host WorkoutActivity's manageWorkoutClass.
 */
package galsatro.vivik.audio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.activity.WorkoutActivity;

public class AudioDialog extends DialogFragment {
    /**
     * Indexes 0, 1 and 2 match the labels and the SettingsUtils getters in the same order.
     */
    boolean [] selectedItems;
    public Context context;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        selectedItems= new boolean[]{SettingsUtils.getSoundPreferences(getActivity()),
        SettingsUtils.getTTSPreferences(getActivity()),SettingsUtils.getMusicPreferences(getActivity())};

        builder.setMultiChoiceItems(new String[]{"Sounds", "Voice guide", "Background Music"},
                selectedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index, boolean isChecked) {
                        // The array is updated in place, so Save sees every toggle made since the
                        // dialog opened.
                        selectedItems[index]=isChecked;
                    }
                });


        builder.setTitle("");

        // The Save handler casts this to WorkoutActivity, so the dialog must be shown from that
        // activity.
        context= getActivity();

        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // audioDialog is called once per option, with the index and its checked state,
                // including options left unchanged.
                for(int k=0; k<selectedItems.length; k++) {
                    ((WorkoutActivity)context).manageWorkoutClass.audioDialog(k, selectedItems[k]);
                }
            }
        });

        // Cancel does nothing, so local toggles are dropped and the stored preferences stay as
        // they were.
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        return builder.create();
    }


}
