/*
 * Holds unit constants and four conversions, two between kilograms and pounds and two between
 * centimetres and a "feet inches" string. Every conversion cuts off extra digits with Math.floor
 * instead of rounding, so small amounts are lost.
 */
package galsatro.vivik.Utils;

public class UnitConversions {

    // Units Settings String(s)
    public static final String PREFS_NAME = "PrefsFile";
    /**
     * Same file name, key and default value that SettingsUtils uses for the units setting.
     */
    public static final String PREFS_UNITS = "units";
    public static final String PREFS_METERS = "meters";

    // Height units
    public static final String PREFS_FEET = "feet";

    // Metre/Kilometre Conversion(s)
    private static final double KM_TO_M = 1000.0;
    private static final double M_TO_KM = 0.001;

    // Kg to Lb Converter
    public static final double KG_TO_LB = 2.2046;


    public static double convertLBSToKG(double lb){
        // 100 lb / 2.2046 ≈ 45.359, times 10 and floored is 453, so the result is 45.3.
        return Math.floor( (lb / KG_TO_LB) * 10.0 ) / 10.0;
    }

    public static double convertKGtoLBS(double kg){
        return Math.floor( (kg * KG_TO_LB) * 10.0 ) / 10.0;
    }

    /**
     * Joins whole feet and inches (floored to two places) with a space, in Java's double format.
     * For 180 cm, 5.9055 ft gives "5.0 10.86".
     */
    public static String convertCmToFtAndInches(double cm){
        double ft = cm / 30.48;
        double inches = (ft - Math.floor(ft)) * 12;

        inches = Math.floor(inches * 100) / 100;
        ft = Math.floor(ft);

        return ft + " " + inches;
    }

    /**
     * Expects the "feet inches" form made by convertCmToFtAndInches. "5.0 10.86" gives 152.4 +
     * 27.5844 = 179.9844, floored to 179.9. Text without a space or with non-numeric parts throws.
     */
    public static double convertFtAndInchesToCm(String fromHeight){
        // split by space
        String heightArray[] = fromHeight.split(" ");

        double cm = ((Double.parseDouble(heightArray[0])) * 30.48)  + ((Double.parseDouble(heightArray[1])) * 2.54);

        cm = Math.floor(cm * 10.0) / 10.0;
        return cm;
    }

    // Kilometre/mile Conversion(s)
    public static final double MI_TO_KM = 1.6093440006146922;
    private static final double KM_TO_MI = 0.621371192;

    // Time Conversion(s)
    public static final double S_TO_MIN = 0.016666666666666666;
    private static final double MIN_TO_S = 60.0;
    public static final double MS_TO_S = 0.001;
    private static final double S_TO_MS = 1000.0;

    // Metre/Feet Conversion(s)
    private static final double M_TO_FT = 3.28083989376;
    public static final double FT_TO_MI = 0.0001893939393939394;
    private static final double MI_TO_FT = 5280.0;

    // Metre/Mile Conversion(s)
    private static final double M_TO_MI = 0.000621371192;

    // Volume Conversion(s)
    public static final double ML_TO_L = 0.001;
    public static final double L_TO_KCAL = 5.0;

    private static final float KMH_MS = 3.6f;

    public static final double CM_TO_M = 0.01;


    //power and energy conversions
    static final double W_TO_KCAL_S = 0.0002444;
    static final double W_TO_KGM = 6.12;
    static final double KGM_TO_KCAL = 0.00234192037470726;

}
