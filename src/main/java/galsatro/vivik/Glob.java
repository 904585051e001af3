/*
 * Static values shared across the app, some overwritten at runtime, plus helpers that store and
 * read int and boolean settings in the private preferences file named after the package.
 */
package galsatro.vivik;

import android.content.Context;
import android.content.SharedPreferences;

public class Glob {
    /**
     * Replaced by the cached app-list JSON's 'ac_link' when that value is non-empty; privacy_link
     * is replaced the same way from 'privacy_link'.
     */
    public static String acc_link = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    public static String app_link = "https://play.google.com/store/apps/details?id=galsatro.vivik";
    public static String privacy_link="https://privacy.example/";
    public static boolean dialog = true;
    public static String GSM_link = "http://maker.example/service/storeGCM/app";
    /**
     * Joined into the app-list request path, giving 'splash_12/202'.
     */
    public static int appID = 202;
    public static String app_name = "Home WorkOut";

    public static void setPref(Context context, String KEY, int value) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(KEY, value);
        // apply() saves in the background, but getPref sees the new value at once.
        editor.apply();
    }

    public static int getPref(Context context, String KEY) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        // A missing key reads as 1; the boolean getter's default is false.
        return settings.getInt(KEY, 1);
    }

    public static void setBoolPref(Context context, String KEY, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(KEY, value);
        editor.apply();
    }

    public static boolean getBoolPref(Context context, String KEY) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        return settings.getBoolean(KEY, false);
    }

}
