package galsatro.vivik.splashExit.tokendata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared store for the splash's cached app list and its time, kept in the package-named
 * preferences file like Glob's settings.
 */
public class PreferencesUtils {

    private static PreferencesUtils instance;
    private SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesUtils(context);
        }
        return instance;
    }

    // Returns "" when the key has never been set.
    public String getPrefString(String key) {
        return preferences.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
