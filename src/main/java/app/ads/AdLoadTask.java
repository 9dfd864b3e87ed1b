/*
 * Routes one ad slot's load requests to one of two native-ad managers. The AdMob paths call
 * app.ads2.NativeAdManager.requestNativeAd with the AdMob advanced id. The Facebook paths call
 * ads.nativead.NativeAdManager.showNativeAd with the Facebook advanced or advancedBanner id.
 * Fields are fixed in the constructor, while adManager's flags and ids are read anew on every
 * call.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.core.AdCallback;

/**
 * Holds one ad slot's views and settings and sends each network and format request to the matching
 * manager. Each load method does nothing, and calls no listener, while adManager.adsEnabled is false.
 */
public class AdLoadTask implements AdManager.AdCallback {
    public final RelativeLayout rootLayout;
    public final Activity activity;
    public final UnifiedNativeAdView nativeAdView;
    public final int adType;
    /**
     * Never called directly here; each load method wraps it in a new path-specific listener
     * together with adManager.
     */
    public final AdCallback listener;
    public final AdManager adManager;
    public final LinearLayout bannerContainer;
    public final String placement;


    /**
     * Stores every argument as given, with no null checks; typeAds becomes adType and
     * relativeLayout becomes rootLayout.
     */
    public AdLoadTask(AdManager manager, Activity activity, LinearLayout bannerContainer,
               RelativeLayout relativeLayout, int typeAds, AdCallback listener, String placement,
               UnifiedNativeAdView nativeAdView) {
        this.adManager = manager;
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.rootLayout = relativeLayout;
        this.adType = typeAds;
        this.listener = listener;
        this.placement = placement;
        this.nativeAdView = nativeAdView;
    }

    /**
     * Requests an AdMob native ad with the AdMob advanced id and hands results to a
     * NativeRequestListener; rootLayout is not passed on this path.
     */
    @Override
    public void loadAdmobNative() {
        if (adManager.adsEnabled) {
            app.ads2.NativeAdManager.getInstance().requestNativeAd(activity, adManager.adParameter.admobParameter.advanced,
                    adType, bannerContainer, nativeAdView, new NativeRequestListener(adManager, listener), null, placement);
        }
    }

    @Override
    public void loadFacebookBanner() {
        if (adManager.adsEnabled) {
            // Starts from the general advanced id; with preferBanner false, or with adType 2, it
            // stays advanced.
            String idAds = adManager.adParameter.facebookParameter.advanced;
            // ad type 1 uses the advanced-banner unit when banners are preferred
            if (adManager.preferBanner && adType == 1) {
                idAds = adManager.adParameter.facebookParameter.advancedBanner;
            }
            // Wraps the caller listener in NativeShowListener; nativeAdView is not passed on this
            // path.
            ads.nativead.NativeAdManager.getInstance().showNativeAd(activity, idAds, bannerContainer,
                    rootLayout, adType, new NativeShowListener(adManager, listener), null, placement);
        }
    }

    /**
     * Same manager and id as loadAdmobNative, but NativeLargeListener also receives adType,
     * activity, both layouts and placement.
     */
    @Override
    public void loadAdmobBanner() {
        if (adManager.adsEnabled) {
            app.ads2.NativeAdManager.getInstance().requestNativeAd(activity, adManager.adParameter.admobParameter.advanced,
                    adType, bannerContainer, nativeAdView, new NativeLargeListener(adManager, adType, activity, bannerContainer, rootLayout, listener, placement), null, placement);
        }
    }

    @Override
    public void loadFacebookNative() {
        if (adManager.adsEnabled) {
            String idAds = adManager.adParameter.facebookParameter.advanced;
            // ad type 1 uses the advanced-banner unit when banners are preferred
            if (adManager.preferBanner && adType == 1) {
                idAds = adManager.adParameter.facebookParameter.advancedBanner;
            }
            // NativeFullListener gets nativeAdView even though showNativeAd itself receives
            // rootLayout.
            ads.nativead.NativeAdManager.getInstance().showNativeAd(activity, idAds, bannerContainer,
                    rootLayout, adType, new NativeFullListener(adManager, activity, adType, bannerContainer, nativeAdView, listener, placement), null, placement);
        }
    }
}
