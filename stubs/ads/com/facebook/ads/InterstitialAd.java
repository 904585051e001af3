// Stand-in for the ad SDK that never loads an ad.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that is never loaded, so callers always go straight on. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /** The listener is never called, so it is not kept. */
    public void setAdListener(InterstitialAdListener adListener) {
    }

    /** Does nothing and calls no listener. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Does nothing: there is never an ad to show. */
    public void show() {
    }

    /** Does nothing: no ad was loaded, so there is nothing to let go of. */
    public void destroy() {
    }
}
