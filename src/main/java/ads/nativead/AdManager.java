/*
 * Manages one shared interstitial ad and a set of banner views kept by id. The first
 * loadInterstitial(Activity, String) call creates the interstitial. Later calls do one of three
 * things: report an ad that is already loaded, reload an invalidated one, or arm a 6-second timer
 * that drops a still-unloaded ad and reports failure. Each load request goes through the
 * one-argument loadInterstitial, and InterstitialListener passes the results to the shared
 * listener field. The enabled flag gates both load methods, and ShowInterstitialTask reads the
 * same fields when it displays the ad.
 */
package ads.nativead;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.core.Action;
import ads.core.AdCallback;
import ads.core.handler.NetworkUtils;

import java.util.HashMap;

public class AdManager {

    /**
     * Created on the first getInstance call. The constructor is public, so other instances can
     * still exist beside it.
     */
    public static AdManager instance;
    /**
     * Null until the first load call. The timeout sets it back to null, so the next call builds a
     * new ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * When false, both load methods return at once, and ShowInterstitialTask reports a dismissal
     * instead of showing anything.
     */
    public boolean enabled;
    /**
     * Maps a caller-chosen viewId to the AdView most recently loaded for it.
     */
    public HashMap<String, AdView> bannerViews;
    public boolean timeoutPending;
    /**
     * Receives interstitial events from InterstitialListener, from the timeout and from
     * ShowInterstitialTask. It may be null, and each of them checks before calling it.
     */
    public InterstitialCallback listener;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager() {
        enabled = true;
        bannerViews = new HashMap<>();
        timeoutPending = false;
    }

    /**
     * Activity and adId are used only when no ad exists yet. Once interstitialAd is set, later
     * calls ignore both arguments until the timeout clears it.
     */
    public void loadInterstitial(Activity activity, String adId) {
        if (!enabled) {
            return;
        }
        if (interstitialAd != null) {
            // A loaded, still-valid ad is reported again without any new network request.
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } else if (interstitialAd.isAdLoaded() && interstitialAd.isAdInvalidated()) {
                // An invalidated ad is reloaded in place, with a fresh listener.
                loadInterstitial(new InterstitialListener(this));
            } else {
                // timeoutPending stops repeated calls from stacking timers. It is cleared when
                // the timer runs, so a call after a timeout can arm a new one.
                if (!timeoutPending) {
                    timeoutPending = true;
                    // Drops the interstitial if it is still not loaded when the delay runs out.
                    NetworkUtils.getInstance().postDelayed(new Action() {
                        @Override
                        public void execute() {
                            // The check runs when the timer fires, not when it was armed, so an ad
                            // that finished loading within the 6 seconds is kept.
                            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                                interstitialAd = null;
                                timeoutPending = false;
                                if (listener != null) {
                                    listener.onAdFailed();
                                }
                            } else {
                                timeoutPending = false;
                            }
                        }
                    }, 6000);
                    return;
                }
                return;
            }
        } else {
            // The ad must be assigned before the one-argument call, because that method does
            // nothing while interstitialAd is null.
            interstitialAd = new InterstitialAd(activity, adId);
            loadInterstitial(new InterstitialListener(this));
        }
    }

    /**
     * The parameter listener is the banner's own callback. It hides the interstitial listener
     * field inside this method.
     */
    public void loadBanner(Activity activity, String placementId, LinearLayout container, int index, final AdCallback listener, String viewId) {
        if (!enabled) {
            return;
        }
        AdView adView;
        // Index selects the size: 0, 1 and 4 give height 50 and 2 gives height 90. Any other
        // value, such as 3 or -1, falls through to the 250 rectangle.
        if (index == 0 || index == 1 || index == 4) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        } else if (index == 2) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_90);
        } else {
            adView = new AdView(activity, placementId, AdSize.RECTANGLE_HEIGHT_250);
        }
        // The view is not added to the screen here. BannerAdListener puts it into the container
        // once the load succeeds.
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new BannerAdListener(this, viewId, adView, container, listener))
                .build());
        // Null or empty ids are not recorded. Reusing an id replaces and destroys the earlier
        // AdView.
        if (viewId != null && viewId.length() > 0) {
            AdView oldView = bannerViews.put(viewId, adView);
            if (oldView != null) {
                oldView.destroy();
            }
        }
    }

    /**
     * This does nothing until loadInterstitial(Activity, String) has created the ad.
     */
    public final void loadInterstitial(InterstitialAdListener listener) {
        // InterstitialListener also calls this after a dismissal, reusing itself, so that the next
        // ad starts loading.
        if (interstitialAd != null) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build());
        }
    }

    /**
     * onAdFailed comes from SDK errors and from the 6-second timeout. onAdDismissed also comes
     * from ShowInterstitialTask whenever nothing could be shown.
     */
    public interface InterstitialCallback {
        void onAdClicked();
        void onAdLoaded();
        void onAdDisplayed();
        void onAdDismissed();
        void onAdFailed();
    }
}
