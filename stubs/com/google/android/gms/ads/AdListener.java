// Stand-in for Google Mobile Ads (play-services-ads 19.x), com.google.android.gms.ads.AdListener:
// every event is a no-op until a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
