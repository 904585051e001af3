/*
 * Creates the shared settings holder at process start, fills it from stored settings, clears the
 * recording flag and initializes the Audience Network ads SDK.
 */
package galsatro.vivik;

import android.support.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import galsatro.vivik.Utils.SettingsUtils;

public class HomeFitnessMenApplication extends MultiDexApplication {

    public GlobalPreferences globalPreferences;
    public boolean isRecording;

    @Override
    public void onCreate() {
        super.onCreate();
        globalPreferences = new GlobalPreferences();
        updateGlobalPreferences();
        isRecording = false;
        AudienceNetworkAds.initialize(this);
    }

    public void updateGlobalPreferences() {
        // matches tests the whole string, so only exactly 'meters' sets metric units.
        globalPreferences.unitsMetrics =
                SettingsUtils.getUnitsSetting(this).matches("meters");
    }

}
