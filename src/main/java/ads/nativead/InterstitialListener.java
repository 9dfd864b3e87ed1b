/*
 * Passes interstitial SDK events on to AdManager.listener, reading the field at event time. A
 * listener set after the load started still gets the events. On dismissal it reports the event and
 * then asks the manager to load the next ad with this same listener, which keeps a chain of loads
 * going.
 */
package ads.nativead;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {

    public final AdManager instance;

    public InterstitialListener(AdManager instance) {
        this.instance = instance;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (instance.listener != null) {
            instance.listener.onAdDisplayed();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (instance.listener != null) {
            instance.listener.onAdDismissed();
        }
        // The reload comes after the callback, so the dismissal is reported before any new load
        // result.
        instance.loadInterstitial(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (instance.listener != null) {
            instance.listener.onAdFailed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (instance.listener != null) {
            instance.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (instance.listener != null) {
            instance.listener.onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
