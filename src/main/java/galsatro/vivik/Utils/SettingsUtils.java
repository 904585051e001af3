package galsatro.vivik.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import galsatro.vivik.R;

/**
 * Static getters and setters over one SharedPreferences file opened in private mode. Every
 * write uses apply(), so the value is visible in memory at once and reaches disk in the
 * background.
 */
public class SettingsUtils {

    /**
     * UnitConversions.PREFS_NAME holds the same file name.
     */
    public static final String SETTINGS_FILE_NAME = "PrefsFile";

    // Units Settings String(s)
    public static final String SETTINGS_UNITS = "units";
    public static final String SETTINGS_METERS = "meters";

    // Height units
    public static final String SETTINGS_HEIGHT_UNITS = "height_units";
    public static final String SETTINGS_FEET = "feet";

    // Last Weight and Height Settings String(s)
    public static final String SETTINGS_LAST_WEIGHT = "last_weight";
    public static final String SETTINGS_LAST_HEIGHT = "last_height";

    // Gender
    public static final String SETTINGS_GENDER = "gender";
    public static final String SETTINGS_MALE = "male";
    public static final String SETTINGS_FEMALE = "female";

    // View Pager Fragment Postion
    public static final String SETTINGS_VIEW_PAGER_FRAGMENT_POSITION = "view_pager_fragment_position";

    public static final String SETTINGS_SET_REST_TIME = "workout_rest_time";

    // Sound, Music and TTS settings
    public static final String WORKOUT_SOUND = "workout_sound";
    public static final String WORKOUT_MUSIC = "workout_music";
    public static final String WORKOUT_TEXT_TO_SPEECH = "workout_text_to_speech";

    // User's complete challenges
    public static final String WORKOUT_CHEST_DAY = "workout_chest_day";
    /**
     * The abs key is "workout_day". Changing any key string leaves the values already stored under
     * the old key unread.
     */
    public static final String WORKOUT_ABS_DAY = "workout_day";
    public static final String WORKOUT_ARM_DAY = "workout_arm_day";

    // User's alarm settings
    public static final String SETTINGS_ALARM_SWITCH = "alarm_switch";
    public static final String SETTINGS_ALARM_TIME = "alarm_time";


    // Method to retrieve the users set Units Settings. Units is set to Metric by default.
    public static String getUnitsSetting(Context context) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Retrieve and return the value or set default value if none has been set by the user.
        return settings.getString(SETTINGS_UNITS, SETTINGS_METERS); // Metric by default.
    }

    // Method to save the users set Units Settings.
    public static void saveUnitsSetting(Context context, String units) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Allow the value to be overwritten.
        SharedPreferences.Editor editor = settings.edit();

        // Replace the last value stored and overwrite it with the new given value.
        editor.putString(SETTINGS_UNITS, units);

        // Always apply all changes.
        editor.apply();
    }

    /**
     * Stored under "height_units". getHeightUnits returns true when nothing has been saved yet.
     */
    public static void setHeightUnits(Context context, boolean bool){
        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Allow the value to be overwritten.
        SharedPreferences.Editor editor = settings.edit();

        // Replace the last value stored and overwrite it with the new given value.
        editor.putBoolean(SETTINGS_HEIGHT_UNITS, bool);

        // Always apply all changes.
        editor.apply();
    }

    public static boolean getHeightUnits(Context context){
        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Retrieve the users units height setting, use CM by default
        return settings.getBoolean(SETTINGS_HEIGHT_UNITS, true);
    }

    // Method to save the users last set Weight Setting.
    public static void saveLastWeightSetting(Context context, double weight) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Allow the value to be overwritten.
        SharedPreferences.Editor editor = settings.edit();

        // Replace the last value stored and overwrite it with the new given value.
        editor.putFloat(SETTINGS_LAST_WEIGHT, (float) weight);

        // Always apply all changes.
        editor.apply();
    }

    // Method to retrieve the users last weight set by the user. Weight is set 80Kg by default.
    public static double getLastWeightSetting(Context context) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Retrieve and return the weight or set 80.0 by default if no value is set by the user.
        return (settings.getFloat(SETTINGS_LAST_WEIGHT, 80));
    }

    // Method to save the users last set Height Setting.
    public static void saveLastHeightSetting(Context context, double height) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Allow the value to be overwritten.
        SharedPreferences.Editor editor = settings.edit();

        // Replace the last value stored and overwrite it with the new given value.
        editor.putFloat(SETTINGS_LAST_HEIGHT, (float) height);

        // Always apply all changes.
        editor.apply();
    }

    // Method to retrieve the users last height set by the user. Height is set to 179cm by default.
    public static double getLastHeightSetting(Context context) {

        // Declare and retrieve the Shared Preferences from the users phone.
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Retrieve and return the height or set 179cm by default if no value is set by the user.
        return (settings.getFloat(SETTINGS_LAST_HEIGHT, 179F));
    }

    /**
     * Stored as a plain int with no range check. 15 is returned when unset.
     */
    public static void setWorkoutRestTime(Context context, int restTime){
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        // Replace the last value stored and overwrite it with the new given value.
        sharedPreferences.putInt(SETTINGS_SET_REST_TIME, restTime);

        // Always apply all changes.
        sharedPreferences.apply();
    }

    public static int getWorkoutRestTime(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);

        // Retrieve and return the rest time or set 15 by default if no value is set by the user.
        return sharedPreferences.getInt(SETTINGS_SET_REST_TIME, 15);
    }

    /**
     * Sound, music and text-to-speech each default to off until saved.
     */
    public static void saveSoundPreferences(Context context, boolean play) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(WORKOUT_SOUND, play);
        editor.apply();
    }

    public static boolean getSoundPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(WORKOUT_SOUND, false);
    }

    public static void saveMusicPreferences(Context context, boolean music) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(WORKOUT_MUSIC, music);
        editor.apply();
    }

    public static boolean getMusicPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(WORKOUT_MUSIC, false);
    }

    public static void saveTTSPreferences(Context context, boolean tts) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(WORKOUT_TEXT_TO_SPEECH, tts);
        editor.apply();
    }

    public static boolean getTTSPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(WORKOUT_TEXT_TO_SPEECH, false);
    }

    /**
     * Stores the number of abs challenge days finished, with no range check. ChallengesActivity
     * uses it as the next-day index, and a value above 28 is kept as given.
     */
    public static void setDayOfCompletedAbsChallenge(Context context, int day){
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(WORKOUT_ABS_DAY, day);
        editor.apply();
    }

    /**
     * Returns 0 when unset, so day 1 is the next day to do.
     */
    public static int getDayOfCompletedAbsChallenge(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(WORKOUT_ABS_DAY, 0);
    }

    /**
     * Same contract as the abs challenge, under "workout_chest_day".
     */
    public static void setDayOfCompletedChestChallenge(Context context, int day){
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(WORKOUT_CHEST_DAY, day);
        editor.apply();
    }

    public static int getDayOfCompletedChestChallenge(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(WORKOUT_CHEST_DAY, 0);
    }

    /**
     * Same contract as the abs challenge, under "workout_arm_day".
     */
    public static void setDayOfCompletedArmChallenge(Context context, int day){
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(WORKOUT_ARM_DAY, day);
        editor.apply();
    }

    public static int getDayOfCompletedArmChallenge(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(WORKOUT_ARM_DAY, 0);
    }

    /**
     * Records the day in the challenge that the muscle group names; any other group records nothing.
     */
    public static void setDayOfCompletedChallenge(Context context, String muscleGroup, int day){
        if (muscleGroup.matches(context.getString(R.string.muscle_group_abs_challenge))) {
            setDayOfCompletedAbsChallenge(context, day);
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_chest_challenge))) {
            setDayOfCompletedChestChallenge(context, day);
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_arm_challenge))) {
            setDayOfCompletedArmChallenge(context, day);
        }
    }



    /**
     * The time is kept as a display string and is not parsed here. "6:00 PM" is returned when
     * unset.
     */
    public static void saveAlarmTime(Context context, String time){
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_ALARM_TIME, time);
        editor.apply();
    }

    public static String getAlarmTime(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SETTINGS_ALARM_TIME, "6:00 PM");
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws NullPointerException.
     */
    public static void setIsAlarmOn(Context context, Boolean on){
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SETTINGS_ALARM_SWITCH, on);
        editor.apply();
    }

    /**
     * The alarm defaults to off when no value has been saved.
     */
    public static boolean getIsAlarmOn(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SETTINGS_ALARM_SWITCH, false);
    }
}
