/*
 * Computes body mass index from the last saved weight and height settings when constructed, and
 * turns it into display strings: a floored value, a category label, a healthy weight range in kg
 * or lb, and a pixel offset for a scale. Every getter reads the fields filled in by calculateBMI.
 */
package galsatro.vivik.modal;

import android.content.Context;

import galsatro.vivik.R;
import galsatro.vivik.Utils.SettingsUtils;
import galsatro.vivik.Utils.UnitConversions;

public class CalculateBodyMassIndex {

    private double heightInMeters;
    private double bodyMassIndex;
    private String category;
    private String normalWeight;
    private Context context;
    private final boolean unitsMetrics;
    public CalculateBodyMassIndex(Context context){
        this.context = context;
        calculateBMI();
        // String.matches needs the whole setting to equal "meters". Any other value gives pounds
        // in getNormalWeightRange.
        unitsMetrics = SettingsUtils.getUnitsSetting(context).matches("meters");
    }

    private void calculateBMI(){
        double weightInKg = SettingsUtils.getLastWeightSetting(context);
        double heightInCm = SettingsUtils.getLastHeightSetting(context);
        heightInMeters = heightInCm * UnitConversions.CM_TO_M;
        // Weight in kg over height in metres squared. For example 70 kg at 1.75 m gives 70 /
        // 3.0625 = 22.857. A height of zero with a positive weight gives Infinity, which falls in
        // the obese branch.
        bodyMassIndex = weightInKg / (heightInMeters * heightInMeters);
    }

    public double getBodyMassIndex(){
        // Truncates to one decimal rather than rounding, so 22.857 becomes 228.57, then 228, then
        // 22.8.
        return Math.floor(bodyMassIndex * 10) / 10;
    }

    public float calculateBodyMassIndexInPixels(double screenWidth){
        // Treats the width as a scale from BMI 16 to 40, which is 24 units. With a width of 1080,
        // each unit is 45 px, and 22.857 maps to 6.857 × 45 ≈ 308.6 px. Values below 16 give
        // negative offsets.
        double screenSizeForOneDegree = screenWidth / 24;
        return (float)(screenSizeForOneDegree * (bodyMassIndex - 16));
    }

    public String getBmiCategorieValue(){
        if(bodyMassIndex < 16){
            category = context.getString(R.string.bmi_severely_underweight);
        }else if(!(bodyMassIndex < 16) && !(bodyMassIndex > 18.5)){
            category = context.getString(R.string.bmi_underweight);
        }else if(!(bodyMassIndex <= 18.5) && !(bodyMassIndex >= 25)){
            category = context.getString(R.string.bmi_normal);
        }else if(!(bodyMassIndex < 25) && !(bodyMassIndex >= 30)){
            category = context.getString(R.string.bmi_overweight);
        }else if(bodyMassIndex >= 30){
            category = context.getString(R.string.bmi_obese);
        }
        return " : " + category;
    }

    public String getNormalWeightRange(){
        // These are the weights that give BMI 18.5 and 25 at this height, truncated to one
        // decimal. At 1.75 m that is 56.6 to 76.5 kg.
        double minNormalWeight = Math.floor(heightInMeters * heightInMeters * 18.5 * 10) / 10;
        double maxNormalWeight = Math.floor(heightInMeters * heightInMeters * 25 * 10) / 10;

        // In the non-metric branch the kg bounds are converted after truncation, so the lb figures
        // come from the already truncated values.
        if(unitsMetrics){
            normalWeight = minNormalWeight + " - " + maxNormalWeight + " " + context.getString(R.string.kg);
        }else{
            normalWeight = UnitConversions.convertKGtoLBS(minNormalWeight) + " - "
                    + UnitConversions.convertKGtoLBS(maxNormalWeight) + " " + context.getString(R.string.lbl);
        }

        return " : " + normalWeight;
    }
}
