// Stand-in for the ad service's banner sizes.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height here, whereas the ad library's BANNER is 320 by 50
     * density-independent pixels.
     */
    public static final AdSize BANNER = new AdSize();
}
