// Stand-in for the ad SDK that never loads an ad.
package com.facebook.ads;

/** An ad handed to listener callbacks. */
public interface Ad {
}
