// Stand-in for the ad SDK that never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: it never loads an ad. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Does nothing. */
    public void loadAd() {
    }

    /** Does nothing: no ad was loaded, so there is nothing to let go of. */
    public void destroy() {
    }
}
