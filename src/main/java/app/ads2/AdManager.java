/*
 * Loads AdMob interstitial and banner ads for an activity through a shared instance from
 * getInstance. loadInterstitial keeps one InterstitialAd in the interstitialAd field and reports
 * through the callback field, which InterstitialListener and InterstitialShower also reach through
 * this manager. A call made while that ad is still loading schedules a one-off 5-second check
 * instead of a second request. loadBanner builds a new AdView on each call, sizes it from an
 * integer code, leaves placement to BannerAdListener and keeps views under caller keys in
 * bannerViews.
 */
package app.ads2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import ads.core.Action;
import ads.core.handler.NetworkUtils;

import app.shared.data.local.store.prefs.AppPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

/**
 * You should implement a AdCallback to listen the loading of the interstitial ad.
 *
 */
public class AdManager
{
    /**
     * Set on the first getInstance call and returned by every later one; the constructor stays
     * public, so other instances can still be made.
     */
    public static AdManager instance ;

    /**
     * Receives interstitial events only; it may be null, and each call site shown checks it first.
     */
    public AdCallback callback;

    public InterstitialAd interstitialAd;

    public HashMap<String, AdView> bannerViews;

    /**
     * True only while a 5-second failure check is scheduled, so repeated calls during one load
     * schedule it once.
     */
    public boolean loading;

    /**
     * Gates loadInterstitial only; loadBanner does not read it.
     */
    public boolean enabled = true;

    public AdManager() {
        bannerViews = new HashMap<>();
        loading = false;
    }

    public static AdManager getInstance(){
        if(instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Preload interstitial ad
     * 
     * @param activity
     * @param adId
     */
    public void loadInterstitial(final Activity activity, String adId) {
        if(!enabled){
            return;
        }

        // An existing ad is reused: a loaded one is reported at once without a new request, and
        // one still loading gets the delayed check instead of a second request.
        if (interstitialAd != null) {
            if(interstitialAd.isLoaded()) {
                if (callback != null)
                    callback.onAdLoaded();
                return;
            } else if(interstitialAd.isLoading()){
                if(!loading) {
                    loading = true;
                    // After 1000 * 5 = 5000 ms, reports failure only if the ad has still not
                    // loaded; an ad that loaded in the meantime is not reported here.
                    NetworkUtils.getInstance().postDelayed(new Action() {
                        @Override
                        public void execute() {
                            loading = false;
                            if ((interstitialAd == null || !interstitialAd.isLoaded()) && callback != null) {
                                callback.onAdFailed();
                            }
                        }
                    }, 1000 * 5);
                }
                return;
            }
        }

        // Reached with no ad yet, or with one that has neither loaded nor is loading, for example
        // after a failure; that ad is replaced.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adId);

        interstitialAd.setAdListener(new InterstitialListener(this));

        if (interstitialAd != null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Pre load banner ad
     *
     * @param activity
     * @param bannerId
     * @param adBannerSize
     */
    public void loadBanner(Activity activity, String bannerId, final LinearLayout adContainer, int adBannerSize,
                           final ads.core.AdCallback clientCallback, final String key)
    {
        // Create an ad.
        AdView adView = new AdView(activity);

        // Size codes: 0 and 1 give BANNER, 2 gives LARGE_BANNER, 4 gives an adaptive width, and
        // any other value (3, negatives, 5 and up) gives MEDIUM_RECTANGLE.
        if (adBannerSize == 0 || adBannerSize == 1) {
            adView.setAdSize(AdSize.BANNER);
        } else if (adBannerSize == 2) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else if (adBannerSize == 4) {
            DisplayMetrics displayMetrics = AppPrefs.getDisplayMetrics();
            float density = displayMetrics.density;
            float adWidthPixels = displayMetrics.widthPixels;
            // Converts the screen width to dp, truncating: 1080 px at density 2.75 gives 392.7,
            // stored as 392.
            int adWidth = (int) (adWidthPixels / density);
            // Get adaptive ad size,
            // Represents a flexible ad size based on screen width that changes with orientation.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        } else {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        adView.setAdUnitId(bannerId);

        BannerAdListener bannerAdListener = new BannerAdListener(this, key, clientCallback, adView, adContainer);
        adView.setAdListener(bannerAdListener);

        // Start loading the ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Only non-empty keys are recorded; reusing a key replaces and destroys the earlier view.
        if(key != null && key.length() > 0)
        {
            AdView oldView = bannerViews.put(key, adView);
            if (oldView != null) oldView.destroy();
        }
    }

    /**
     * Interstitial events reach this through InterstitialListener and InterstitialShower.
     * Banners report through ads.core.AdCallback instead.
     */
    public interface AdCallback {
        void onAdLoaded();
        void onAdFailed();
        void onAdClosed();
        void onAdOpened();
        void onAdLeftApplication();
    }
}
