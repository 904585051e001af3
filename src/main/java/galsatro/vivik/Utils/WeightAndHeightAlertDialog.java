/*
 * A dialog for entering weight and height, each shown in metric or imperial units picked with
 * toggle buttons. The shared fields weight and height carry the values in kilograms and
 * centimetres. calculateWeight and calculateHeight parse the edit texts into those fields.
 * setWeightTextUnFocusedState and setHeight redraw the edit texts from them in the chosen unit,
 * with a unit suffix. Focus and click listeners strip the suffix while a field is being edited and
 * restore it when focus leaves. Save checks for empty fields, stores both values through
 * SettingsUtils and switches the host MainActivity to a ReportsFragment.
 */
package galsatro.vivik.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import galsatro.vivik.MainActivity;
import galsatro.vivik.R;
import galsatro.vivik.fragment.ReportsFragment;

public class WeightAndHeightAlertDialog extends DialogFragment {

    /**
     * Kept so onResume can fetch its positive button and performSaveButtonAction can close the
     * dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Weight in kilograms as text. calculateWeight writes it and the redraw and save paths read
     * it; an empty string marks an empty weight field.
     */
    private String weight;
    /**
     * Height in centimetres as text, written by calculateHeight and read by setHeight and the save
     * path.
     */
    private String height;
    private EditText weightEditText;
    /**
     * Holds centimetres in metric mode or feet in ft/in mode.
     */
    public EditText heightFirstEditText;
    /**
     * Holds inches. It is VISIBLE only in ft/in mode, and every empty check ignores it while it is
     * hidden.
     */
    public EditText heightSecondEditText;
    private ToggleButton metricWeightBtn;
    private ToggleButton metricHeightBtn;
    private ToggleButton imperialWeightBtn;
    private ToggleButton imperialHeightBtn;

    /**
     * True while weight is shown in kilograms. It is read from the "meters" units setting and
     * overwritten by setWeightTextUnFocusedState.
     */
    private boolean unitsMetrics;


    public static WeightAndHeightAlertDialog newInstance() {
        return new WeightAndHeightAlertDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Not a DialogFragment callback: onCreateDialog calls it directly with a null container, so
     * the inflated layout is not attached to a parent.
     */
    public View onCreateDialogView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weight_and_height_alert_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // An AlertDialog built in onCreateDialog gives the fragment no view of its own, so
        // onViewCreated is invoked by hand to wire the listeners and fill the fields before the
        // view goes to the builder.
        View view = onCreateDialogView(getActivity().getLayoutInflater(), null, null);
        onViewCreated(view, null);
        builder.setView(view);
        // The body is empty because AlertDialog already dismisses the dialog for a button set on
        // the builder.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //cancel
            }
        });

        alertDialog = builder.create();
        // You have to set the positive button click listener after, to prevent the OnClick from dismissing the dialog
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Save),
                (DialogInterface.OnClickListener) null);
        return alertDialog;
    }

    /**
     * This method is here because OnClickListener has an (inconvenient?) feature of automatically
     * close the dialog as soon as the button is clicked. So we override this, so if input isn't
     * accepted we do not dismiss the dialog
     */
    @Override
    public void onResume() {
        super.onResume();
        // DialogFragment shows its dialog in onStart, which runs before onResume, so getButton
        // returns the created button here.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // This View listener replaces the dialog's own click handling, so a tap no longer
        // dismisses the dialog. It closes only through alertDialog.cancel() after input passes
        // validation.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSaveButtonAction();
            }
        });
    }

    /**
     * Weight is parsed first so the empty check can test weight. If weight or a visible height
     * field is empty, a toast is shown and the dialog stays open. Otherwise height is parsed, both
     * values are saved as doubles, and MainActivity opens a new ReportsFragment.
     */
    public void performSaveButtonAction() {
        calculateWeight();
        // matches("") with an empty pattern is true only for the empty string.
        if (weight.matches("") || String.valueOf(heightFirstEditText.getText()).matches("") ||
                (heightSecondEditText.getVisibility() == View.VISIBLE && String.valueOf(heightSecondEditText.getText()).matches(""))) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
            return;
        }
        calculateHeight();
        SettingsUtils.saveLastWeightSetting(getActivity(), Double.parseDouble(weight));
        SettingsUtils.saveLastHeightSetting(getActivity(), Double.parseDouble(height));
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.currentFragment = new ReportsFragment();
        mainActivity.openSelectedFragment();
        alertDialog.cancel();
    }

    /**
     * Example: with pounds shown and metric tapped, calculateWeight still sees unitsMetrics false
     * and converts the typed pounds to kilograms. setWeightTextUnFocusedState then redraws the
     * field in kilograms.
     */
    public void weightButtonsOnClicked(boolean isMetricUnits, View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Parsing must come before setWeightTextUnFocusedState flips unitsMetrics; otherwise the
        // old-unit number would be read as the new unit.
        calculateWeight();
        if (weight.matches("")) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
            return;
        }
        setWeightTextUnFocusedState(isMetricUnits);
    }

    /**
     * calculateHeight reads the unit from the stored height setting, which still holds the old
     * unit. It must run before setHeight redraws the fields and setHeightUnits stores the new
     * unit, or the fields would be misread.
     */
    public void heightButtonsOnClicked(boolean isMetricUnits) {
        if (String.valueOf(heightFirstEditText.getText()).matches("") ||
                (heightSecondEditText.getVisibility() == View.VISIBLE && String.valueOf(heightSecondEditText.getText()).matches(""))) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
            return;
        }
        calculateHeight();
        setHeight(isMetricUnits);
        SettingsUtils.setHeightUnits(getActivity(), isMetricUnits);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Metric only when the stored units setting is exactly "meters".
        unitsMetrics = SettingsUtils.getUnitsSetting(getActivity()).matches("meters");
        metricWeightBtn = view.findViewById(R.id.weightAndHeightDialogWeightMetricButton);
        metricWeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightButtonsOnClicked(true, v);
            }
        });
        imperialWeightBtn = view.findViewById(R.id.weightAndHeightDialogWeightImperialButton);
        imperialWeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightButtonsOnClicked(false, v);
            }
        });
        metricHeightBtn = view.findViewById(R.id.weightAndHeightDialogHeightMetricButton);
        metricHeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightButtonsOnClicked(true);
            }
        });
        imperialHeightBtn = view.findViewById(R.id.weightAndHeightDialogHeightImperialButton);
        imperialHeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightButtonsOnClicked(false);
            }
        });

        weightEditText = view.findViewById(R.id.weightAndHeightDialogWeightValue);
        // Focus changes and clicks both go to setWeightEditText, which picks stripping or
        // redrawing from hasFocus.
        weightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               setWeightEditText();
            }
        });
        weightEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWeightEditText();
            }
        });

        heightFirstEditText = view.findViewById(R.id.weightAndHeightDialogHeightValue);
        heightFirstEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHeightWhenFocused(heightFirstEditText);
            }
        });
        heightFirstEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHeightWhenFocused(heightFirstEditText);
            }
        });

        heightSecondEditText = view.findViewById(R.id.weightAndHeightDialogHeightInchValue);
        heightSecondEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHeightWhenFocused(heightSecondEditText);
            }
        });
        heightSecondEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHeightWhenFocused(heightSecondEditText);
            }
        });

        // Starting values come from the saved settings as String.valueOf(double); for example,
        // 70.0 becomes "70.0".
        weight = String.valueOf(SettingsUtils.getLastWeightSetting(getActivity()));
        height = String.valueOf(SettingsUtils.getLastHeightSetting(getActivity()));
        // Height and weight units are stored separately: a boolean height-units setting and the
        // shared "meters"/"feet" units string.
        setHeight(SettingsUtils.getHeightUnits(getActivity()));
        setWeightTextUnFocusedState(unitsMetrics);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the pound branch uses the first space-separated token of weight; the kilogram branch
     * shows weight whole with the suffix. Each call also stores "meters" or "feet" as the units
     * setting.
     */
    private void setWeightTextUnFocusedState(boolean isMetricUnits) {
        String[] displayUnits = weight.split(" ");
        unitsMetrics = isMetricUnits;
        String units;

        if (unitsMetrics) {
            metricWeightBtn.setChecked(true);
            imperialWeightBtn.setChecked(false);
            weightEditText.setText(weight + " " + getString(R.string.kg));
            units = "meters";
        } else {
            metricWeightBtn.setChecked(false);
            imperialWeightBtn.setChecked(true);
            weightEditText.setText(UnitConversions.convertKGtoLBS(Double.parseDouble(displayUnits[0])) + " "
                    + getString(R.string.lbl));
            units = "feet";
        }
        SettingsUtils.saveUnitsSetting(getActivity(), units);
    }

    /**
     * Takes the first whitespace-separated token of the field, so "70.0 kg" gives "70.0". In
     * imperial mode the token is pounds and is converted to kilograms. An empty field gives "" in
     * either unit.
     */
    private void calculateWeight() {
        // Splitting empty text gives [""], so index 0 always exists. Text with leading whitespace
        // also yields an empty first token.
        String[] weightValues = weightEditText.getText().toString().split("\\s+");
        if (unitsMetrics || weightValues[0].isEmpty()) {
            weight = weightValues[0];
            return;
        }
        weight = "" + UnitConversions.convertLBSToKG(Double.parseDouble(weightValues[0]));
    }

    /**
     * With focus, the field is cut to its first token and the cursor moves to the end. Without
     * focus, the field is redrawn with its unit suffix. In the focused branch, weight holds the
     * field's raw text until the next parse.
     */
    public void setWeightEditText() {
        calculateWeight();
        if (weightEditText.hasFocus()) {
            weight = weightEditText.getText().toString();
            String[] displayUnits = weight.split("\\s+");
            weightEditText.setText(displayUnits[0]);
            weightEditText.setSelection(weightEditText.getText().length());//set the cursor to the end
        } else {
            setWeightTextUnFocusedState(unitsMetrics);
        }
    }

    /**
     * The unit comes from the stored height setting, not from the toggles. In metric mode the
     * first token is centimetres. In ft/in mode the first tokens of both fields are joined, for
     * example "5" and "10" giving "5 10", and passed to convertFtAndInchesToCm.
     */
    private void calculateHeight() {
        String[] heightFeetOrCentimeters = heightFirstEditText.getText().toString().split("\\s+");
        if (SettingsUtils.getHeightUnits(getActivity())) {
            height = heightFeetOrCentimeters[0];
            return;
        }
        String[] heightInches = heightSecondEditText.getText().toString().split("\\s+");
        String heightCentimeters = heightFeetOrCentimeters[0] + " " + heightInches[0];
        height = "" + UnitConversions.convertFtAndInchesToCm(heightCentimeters);
    }

    /**
     * In metric mode the inch field is hidden and height is shown with a centimetre suffix. In
     * ft/in mode height must parse as a double, and the conversion result is split into feet and
     * inches for the two fields.
     */
    private void setHeight(boolean isMetricHeightUnits) {
        if (isMetricHeightUnits) {
            String cms = getString(R.string.centimeters);
            heightSecondEditText.setVisibility(View.GONE);
            metricHeightBtn.setChecked(true);
            imperialHeightBtn.setChecked(false);
            heightFirstEditText.setText(height + " " + cms);
            return;
        }
        heightSecondEditText.setVisibility(View.VISIBLE);
        metricHeightBtn.setChecked(false);
        imperialHeightBtn.setChecked(true);
        // Expects the conversion to return at least two space-separated tokens, feet then inches;
        // index 1 fails otherwise.
        String[] feetAndInches = UnitConversions.convertCmToFtAndInches(Double.parseDouble(height)).split(" ");
        String feet = feetAndInches[0] + " " + getString(R.string.ft);
        String inches = feetAndInches[1] + " " + getString(R.string.inch);
        heightFirstEditText.setText(feet);
        heightSecondEditText.setText(inches);
    }

    /**
     * The height fields must be non-empty. The inch field counts only in ft/in mode, where it is
     * shown.
     * Focus strips the unit suffix; losing focus redraws the field in the saved height unit.
     */
    public void setHeightWhenFocused(EditText heightEditText) {
        if (String.valueOf(heightFirstEditText.getText()).matches("") ||
                (heightSecondEditText.getVisibility() == View.VISIBLE && String.valueOf(heightSecondEditText.getText()).matches(""))) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
            return;
        }
        calculateHeight();
        if (heightEditText.hasFocus()) {
            String[] heightValues = heightEditText.getText().toString().split("\\s+");
            heightEditText.setText(heightValues[0]);
            heightEditText.setSelection(heightEditText.getText().length());//set the cursor to the end
        } else {
            boolean isMetricHeightUnits = SettingsUtils.getHeightUnits(getActivity());
            setHeight(isMetricHeightUnits);
        }
    }
}
