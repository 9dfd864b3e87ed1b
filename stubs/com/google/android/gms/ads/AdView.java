// Stand-in for Google Mobile Ads (play-services-ads 19.x), com.google.android.gms.ads.AdView:
// a plain view; every load ends in the listener's onAdFailedToLoad (no fill), posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // This stub checks nothing, while the SDK throws if the ad size or ad unit ID is unset.
        AdRequest.failLater(adListener);
    }

    public void destroy() {
    }
}
