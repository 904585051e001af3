// Stand-in for the ad SDK that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that is never loaded, so callers always go straight on. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** The listener is never called, so it is not kept. */
    public void setAdListener(AdListener adListener) {
    }

    /** Does nothing and calls no listener. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Does nothing: there is never an ad to show. */
    public void show() {
    }
}
