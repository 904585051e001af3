// Stand-in for the ad SDK that never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Does nothing: there is no ad network to start. */
    public static void initialize(Context context) {
    }
}
