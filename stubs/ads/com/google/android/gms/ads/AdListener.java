// Stand-in for the ad SDK that never loads an ad.
package com.google.android.gms.ads;

/** Callbacks of an ad; the stand-in never calls them. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
