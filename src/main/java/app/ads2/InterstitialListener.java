/*
 * Relays the AdMob interstitial's events to whatever AdManager.callback holds at the moment each
 * event fires, and reloads the same ad after it closes. AdLoaderHost sets itself as that callback
 * in preload and showFullScreen, so these events drive its loading, waiting and pause state.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The Listener of InterstitialAd
 *
 */
public class InterstitialListener extends AdListener
{
    /**
     * The manager's callback is read when each event fires, so replacing manager.callback
     * redirects later events.
     */
    public final AdManager manager ;

    public InterstitialListener(AdManager manager) {
        this.manager = manager ;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed() ;
        // Each relay checks for null, since events may arrive before any callback is set.
        if (manager.callback != null) {
            manager.callback.onAdClosed() ;
        }
        // The same InterstitialAd object is reloaded, so a later loadInterstitial finds it loading
        // or loaded and does not create another.
        if (manager.interstitialAd != null) {
            // Preload next interstitial
            AdRequest adRequest = new AdRequest.Builder().build();
            // With AdLoaderHost as the callback, the close has already run its closed step before
            // this reload starts.
            manager.interstitialAd.loadAd(adRequest) ;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError) ;
        // Fires for the first load and for reloads started in onAdClosed.
        if (manager.callback != null)
            manager.callback.onAdFailed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication() ;
        if (manager.callback != null) {
            manager.callback.onAdLeftApplication() ;
        }
    }

    @Override
    public void onAdLoaded() {
        // With AdLoaderHost as the callback, this marks an interstitial as waiting, which blocks
        // further preloads until it is shown.
        super.onAdLoaded() ;
        if (manager.callback != null) {
            manager.callback.onAdLoaded() ;
        }
    }

    @Override
    public void onAdOpened() {
        // onAdOpened is the AdMob signal that AdLoaderHost treats as shown, and it starts the
        // pause.
        super.onAdOpened() ;
        if (manager.callback != null) {
            manager.callback.onAdOpened() ;
        }
    }
}
