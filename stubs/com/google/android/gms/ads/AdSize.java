// Stand-in for Google Mobile Ads (play-services-ads 19.x), com.google.android.gms.ads.AdSize:
// banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full width given, at the SDK's anchored-banner height: 50 dp up to 400 dp wide, else 90. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This stub ignores the context, whereas the SDK measures the device screen to choose the
        // height.
        return new AdSize(width, width <= 400 ? 50 : 90);
    }
}
