/*
 * Keeps one shared instance that both networks' interstitial managers report to: preload points
 * the chosen network's callback at it, and showFullScreen stores the caller in showCallback. Load
 * events move the state from currentAdUnit (loading) to isAwaitingDisplay (loaded). A shown event
 * clears that state and starts the pause. All timing runs on a main-looper Handler, so endPause
 * always runs on the main thread.
 */
package ads.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdManager;
import partner.admob.AppOpenAdsUtils;

/**
 * Paces and preloads the full-screen ads. After a full-screen ad has appeared (or the app-open ad
 * was dismissed), startReload holds the next one back for timerShowFull ms; preload loads the next
 * interstitial on the network the configuration puts first. It hears the interstitial events of
 * both networks and ends each AdManager.showFullScreen with onClosed, then onLoaded.
 */
public class AdLoaderHost implements app.ads2.AdManager.AdCallback, ads.nativead.AdManager.InterstitialCallback {
    /**
     * getInstance creates this on its first call, with no locking.
     */
    public static AdLoaderHost instance;

    /** The pause after a full-screen ad, in ms (RELOAD_TIMER_SHOW_FULL_AD, DIGITAL_COMPASS_TIMER_SHOW_FULL). */
    public int timerShowFull = 25000;
    /** True while the pause after a full-screen ad runs. */
    public boolean isShowing;
    /** True while a loaded interstitial waits to be shown. */
    public boolean isAwaitingDisplay;
    /** The unit of the interstitial being loaded; null when none is loading. */
    public String currentAdUnit;
    /** The caller of the show in progress. */
    public AdCallback showCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ends the pause only; the load state is left alone.
     */
    private final Runnable endPause = () -> isShowing = false;

    public static AdLoaderHost getInstance() {
        if (instance == null) {
            instance = new AdLoaderHost();
        }
        return instance;
    }

    public void startReload() {
        isShowing = true;
        // Removing first means a second call restarts the pause instead of adding a second end.
        // Example: calls at 0 ms and 10000 ms with timerShowFull 25000 end the pause at 35000 ms,
        // not 25000.
        handler.removeCallbacks(endPause);
        handler.postDelayed(endPause, timerShowFull);
    }

    /** Loads the next interstitial over the current activity, unless one is loading or waiting. */
    public void preload() {
        AdManager hub = AdManager.getInstance();
        Activity activity = AppOpenAdsUtils.getInstance().currentActivity;
        // No activity or no unit ids means there is nothing to load into. A waiting ad or a
        // non-null currentAdUnit means one is already in hand, so at most one interstitial is
        // loading or waiting at a time.
        if (activity == null || hub.adParameter == null || isAwaitingDisplay || currentAdUnit != null) {
            return;
        }
        if (hub.facebookFirst()) {
            currentAdUnit = hub.adParameter.facebookParameter.full;
            ads.nativead.AdManager facebook = ads.nativead.AdManager.getInstance();
            // The network's listener is pointed here before the load, so its onAdLoaded and
            // onAdFailed update this state.
            facebook.listener = this;
            facebook.loadInterstitial(activity, currentAdUnit);
        } else {
            currentAdUnit = hub.adParameter.admobParameter.full;
            app.ads2.AdManager admob = app.ads2.AdManager.getInstance();
            admob.callback = this;
            admob.loadInterstitial(activity, currentAdUnit);
        }
    }

    /** Ends the pause and forgets the interstitial state (the app is left). */
    public void release() {
        // Cancelling the pending endPause keeps it from running after release.
        handler.removeCallbacks(endPause);
        isShowing = false;
        isAwaitingDisplay = false;
        currentAdUnit = null;
        showCallback = null;
    }

    @Override
    public void onAdLoaded() {
        // Clearing currentAdUnit marks the load as finished. isAwaitingDisplay then keeps preload
        // from starting another load until this ad is shown.
        currentAdUnit = null;
        isAwaitingDisplay = true;
    }

    @Override
    public void onAdFailed() {
        // Only the loading mark is cleared, so the next preload call tries again.
        currentAdUnit = null;
    }

    @Override
    public void onAdOpened() {
        // AdMob reports the ad on screen through onAdOpened and Facebook through onAdDisplayed;
        // both reach shown with their provider.
        shown(AdProvider.ADMOB);
    }

    @Override
    public void onAdDisplayed() {
        shown(AdProvider.FACEBOOK);
    }

    @Override
    public void onAdClosed() {
        // AdMob closes with onAdClosed and Facebook with onAdDismissed; both end the show the same
        // way.
        closed();
    }

    @Override
    public void onAdDismissed() {
        closed();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    private void shown(AdProvider provider) {
        // The shown ad is used up, so preload may load the next one; startReload then begins the
        // pause.
        isAwaitingDisplay = false;
        startReload();
        if (showCallback != null) {
            showCallback.onShown(provider);
        }
    }

    private void closed() {
        // showCallback is cleared before the calls, so a caller that starts another showFullScreen
        // from onClosed or onLoaded keeps its new callback. With no stored caller, nothing is
        // reported.
        AdCallback callback = showCallback;
        showCallback = null;
        if (callback != null) {
            callback.onClosed();
            callback.onLoaded();
        }
    }
}
