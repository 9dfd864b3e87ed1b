package app.ads2;

import ads.core.Action;

/**
 * Shows the interstitial ad if it has loaded, otherwise reports it as closed.
 *
 */
public class InterstitialShower implements Action
{
    public final AdManager manager ;

    public InterstitialShower(AdManager manager) {
        this.manager = manager ;
    }

    @Override
    public void execute() {
        // When no ad is ready, onAdClosed is sent instead, so callers waiting for a close still
        // continue.
        if (manager.interstitialAd != null && manager.interstitialAd.isLoaded()) {
            manager.interstitialAd.show();
        } else if (manager.callback != null) {
            manager.callback.onAdClosed();
        }
    }
}
