// Stand-in for Google Mobile Ads (play-services-ads 19.x),
// com.google.android.gms.ads.FullScreenContentCallback: every event is a no-op until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
