/*
 * A screen for entering body weight with two NumberPickers, whole units from 30 to 300 and tenths
 * from 0 to 9, shown in kilograms or pounds. The field weight stays in kilograms. calculateWeight
 * rebuilds it from the pickers on each change, converting from pounds in imperial mode, and
 * setNumberPickersAndUnits converts the other way for display. Save stores weight as the last
 * weight setting and finishes with RESULT_OK.
 */
package galsatro.vivik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.Utils.UnitConversions;
import galsatro.vivik.modal.DatabaseHelper;

public class AddWeightActivity extends AppCompatActivity {

    private NumberPicker integerNumberPicker;
    private NumberPicker decimalNumberPicker;

    private ToggleButton metricBtn;
    private ToggleButton imperialBtn;
    private TextView unitsTextView;
    /**
     * True for kilograms. It mirrors the "meters" value of the shared units setting, which
     * setUnitsToMetric writes back.
     */
    private boolean unitsMetrics;

    /**
     * Always in kilograms, whatever unit the pickers show.
     */
    private double weight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight);

        Toolbar toolbar = findViewById(R.id.addWeightActivityToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        unitsMetrics = SettingsUtils.getUnitsSetting(this).matches("meters");
        weight = SettingsUtils.getLastWeightSetting(this);

        integerNumberPicker = findViewById(R.id.activity_add_weight_integer_number_picker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes by scrolling rather than by typing.
        integerNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The 30 to 300 range applies to the shown unit, kilograms or pounds.
        integerNumberPicker.setMinValue(30);
        integerNumberPicker.setMaxValue(300);
        integerNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                calculateWeight();
            }
        });
        decimalNumberPicker = findViewById(R.id.activity_add_weight_decimal_number_picker);
        decimalNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        decimalNumberPicker.setMinValue(0);
        decimalNumberPicker.setMaxValue(9);
        decimalNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                calculateWeight();
            }
        });

        metricBtn = findViewById(R.id.weightAndHeightDialogWeightMetricButton);
        metricBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnitsToMetric(true);
            }
        });
        imperialBtn = findViewById(R.id.weightAndHeightDialogWeightImperialButton);
        imperialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnitsToMetric(false);
            }
        });
        unitsTextView = findViewById(R.id.activity_add_weight_units_textview);

        Button saveButton = findViewById(R.id.activity_add_weight_save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWeight();
            }
        });
        // Runs after every view is found, since it writes to the pickers, the toggle buttons and
        // the units label.
        setNumberPickersAndUnits();
    }

    /**
     * Stores the kilogram value kept by calculateWeight and returns RESULT_OK to the caller with
     * the launching intent.
     */
    public void saveWeight() {
        DatabaseHelper.getInstance(this);
        SettingsUtils.saveLastWeightSetting(this, weight);
        Intent intent = getIntent();
        intent.putExtra("key", "smth");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only the display changes; weight stays in kilograms until the next picker change recomputes
     * it.
     */
    public void setUnitsToMetric(boolean isMetric) {
        unitsMetrics = isMetric;
        setNumberPickersAndUnits();
        SettingsUtils.saveUnitsSetting(this, unitsMetrics ? "meters" : "feet");
    }

    private void setNumberPickersAndUnits() {
        // Example: 70.0 kg in imperial mode becomes convertKGtoLBS(70.0), which is then split into
        // whole pounds and tenths.
        double weight_aux = weight;
        if (!unitsMetrics) {
            weight_aux = UnitConversions.convertKGtoLBS(weight_aux);
        }

        integerNumberPicker.setValue(getIntPartOfWeight(weight_aux));
        decimalNumberPicker.setValue(getDecimalPartOfWeight(weight_aux));
        if (unitsMetrics) {
            metricBtn.setChecked(true);
            imperialBtn.setChecked(false);
            unitsTextView.setText(getString(R.string.kg));
        }else{
            metricBtn.setChecked(false);
            imperialBtn.setChecked(true);
            unitsTextView.setText(getString(R.string.lbl));
        }
    }

    /**
     * Example: pickers at 72 and 5 give 72 + 0.5 = 72.5. That is stored as is in metric mode and
     * passed through convertLBSToKG in pound mode.
     */
    public void calculateWeight() {
        double integerValue = integerNumberPicker.getValue();
        double decimalValue = decimalNumberPicker.getValue();
        decimalValue = decimalValue / 10.0;
        double weight_aux = integerValue + decimalValue;
        if (unitsMetrics) {
            weight = weight_aux;
        } else {
            weight = UnitConversions.convertLBSToKG(weight_aux);
        }
    }

    public int getIntPartOfWeight(double weight) {
        // For the positive weights used here, floor drops the fraction; 72.46 gives 72.
        return (int) Math.floor(weight);
    }

    public int getDecimalPartOfWeight(double weight) {
        // Example: 72.46 gives 0.46, then 4.6, which rounds to 5 tenths.
        double decimalValue = weight - Math.floor(weight);
        decimalValue = decimalValue * 10;
        return (int) Math.round(decimalValue);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
