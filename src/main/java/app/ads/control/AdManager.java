package app.ads.control;

import android.app.Activity;

import ads.core.handler.NetworkUtils;
import app.ads.AdMobParameter;
import app.ads.AdParameter;
import app.ads.FacebookParameter;
import adkit.LoadAdTask;
import app.ads2.MobileAdsInitializer;
import ads.nativead.AdShowCallback;
import ads.nativead.NativeAdManager;
import app.shared.data.local.store.prefs.AppPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galvofen.networklibs.core.model.Advertisement;

import java.util.Objects;

/**
 * handle init ads and load ads
 */
public class AdManager {
    public static AdManager instance;

    /**
     * Lazily creates the shared instance on first call, with no locking around the null check.
     */
    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public AdManager() {

    }

    /**
     * Order matters: AdConfig.loadAdIds must run before createAdParameters reads the IDs, or the
     * parameters get AdConfig's empty-string defaults.
     */
    public void initAds(Activity activity) {

        AdConfig.loadAdIds(activity); // Initialize AdConfig
        // Khởi tạo chế độ kiểm tra ban đầu
        app.ads.AdManager.getInstance().testMode = false;
        app.ads.AdManager adManager = app.ads.AdManager.getInstance();
        adManager.adsEnabled = true;
        // The network managers get a copy of the boolean now, so a later change to adsEnabled on
        // app.ads.AdManager does not reach them.
        app.ads2.AdManager.getInstance().enabled = adManager.adsEnabled;
        ads.nativead.AdManager.getInstance().enabled = adManager.adsEnabled;
        app.ads.AdManager.getInstance().nativeEnabled = false;
        NativeAdManager.getInstance();

        // Tạo các tham số quảng cáo
        app.ads.AdManager.getInstance().adParameter = createAdParameters();
        app.ads.AdManager.getInstance().appOpenEnabled = true;
        app.ads.AdManager.getInstance().bannerEnabled = true;
        app.ads.AdManager.getInstance().interstitialEnabled = true;

        // Cấu hình quảng cáo mặc định
        app.ads.AdManager defaultConfig = app.ads.AdManager.getInstance();
        // This default enables AdMob only, so preloadNativeAds takes the AdMob branch until
        // updateAdConfig replaces the Advertisement.
        defaultConfig.advertisement = new Advertisement();
        defaultConfig.advertisement.setAdMob(true);
        defaultConfig.advertisement.setFacebook(false);
        defaultConfig.advertisement.setTypeAdFirst(false);
        defaultConfig.advertisement.setLocal("");
        defaultConfig.advertisement.setListCountryFacebookTarget(null);

        // Khởi tạo Mobile Ads SDK
        if (app.ads.AdManager.getInstance().testMode) {
            MobileAdsInitializer.initialize(activity);
        } else {
            MobileAdsInitializer.initialize(activity);
        }
    }

    /**
     * Picks a network from the current Advertisement. With both enabled, typeAdFirst true means
     * Facebook and false means AdMob. Facebook alone means Facebook, anything else means AdMob,
     * and no config at all means Facebook. That network's native ads are preloaded for the native
     * slots. Interstitials are loaded elsewhere, by AdLoaderHost.preload with the full-screen IDs,
     * and shown through app.ads.AdManager.showFullScreen.
     */
    public void preloadNativeAds(Activity activity, AdShowCallback adShowCallback) {
        // Kiểm tra cấu hình quảng cáo trước khi hiển thị
        app.ads.AdManager adManager = app.ads.AdManager.getInstance();
        Advertisement ads = adManager.advertisement;
        if (ads != null) {

            // CÓ và BẬT cả AdMob VÀ Facebook
            if (ads.isAdMob() && ads.isFacebook()) {
                if (ads.isTypeAdFirst()) preloadFacebookNative(activity, adShowCallback);
                else
                    preloadAdmobNative(activity);

            }
            // CHỈ BẬT FACEBOOK
            else if (ads.isFacebook()) {
                preloadFacebookNative(activity, adShowCallback);
            }
            // Mặc định hiển thị AdMob
            else {
                preloadAdmobNative(activity);
            }

        } else {
            // Không có cấu hình: hiển thị Facebook
            preloadFacebookNative(activity, adShowCallback);
        }
    }

    public void loadAppOpenAd(Activity activity) {
        // Kiểm tra cấu hình quảng cáo trước khi hiển thị
        app.ads.AdManager adManager = app.ads.AdManager.getInstance();
        // Loads only when the master switch and the app-open switch are on and a network is
        // available; otherwise it does nothing.
        if (adManager.adsEnabled && adManager.appOpenEnabled && NetworkUtils.getInstance().isNetworkAvailable(activity))
            adManager.runTask(new LoadAdTask(adManager, activity));
    }

    /**
     * A null argument falls back to the JSON cached under CACHE_NAVIGATE_APP. If that cache is
     * empty, fails to parse or yields null, the AdConfig defaults are used.
     */
    public void updateAdConfig(Advertisement advertisement) {
        // Nếu advertisement null, tải từ cache hoặc tạo mặc định
        if (advertisement == null) {
            advertisement = AdConfig.createDefaultAdvertisement();
            String dataJson = AppPrefs.getString("CACHE_NAVIGATE_APP", "");
            if (!AppPrefs.isEmpty(dataJson)) {
                try {
                    Advertisement fbAdConfig = AppPrefs.getAdvertisement(dataJson);
                    if (fbAdConfig != null) {
                        advertisement = fbAdConfig;
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cập nhật Advertisement vào AdManager
        app.ads.AdManager.getInstance().advertisement = advertisement;

        // Chỉ cập nhật AdParameter nếu không ở chế độ test
        if (!app.ads.AdManager.getInstance().testMode) {
            // In test mode the Advertisement is still stored, but AdParameter and its cache are
            // left as they are.
            AdParameter currentAdParameter = app.ads.AdManager.getInstance().adParameter;
            if (currentAdParameter == null) {
                currentAdParameter = createAdParameters();
                app.ads.AdManager.getInstance().adParameter = currentAdParameter;
            }

            // facebookParams is changed in place, so currentAdParameter already holds the new IDs
            // before any wrapper is built below.
            FacebookParameter facebookParams = currentAdParameter.facebookParameter;

            // An ID counts only if it is non-empty and differs from the resource default already
            // in the parameters. Example: a banner equal to AdConfig.fbBannerId leaves
            // facebookParams.banner unchanged.
            boolean isBanner = isValidAdId(advertisement.getFbAdsBanner(), AdConfig.fbBannerId);
            boolean isFull = isValidAdId(advertisement.getFbAdsFull(), AdConfig.fbFullId);
            boolean isNative = isValidAdId(advertisement.getFbAdsNative(), AdConfig.fbNativeId);
            boolean isAdsRewarded = isValidAdId(advertisement.getFbAdsRewarded(), AdConfig.fbRewardedId);
            boolean isAdsNativeBanner = isValidAdId(advertisement.getFbAdsNativeBanner(), AdConfig.fbNativeBannerId);

            // Cập nhật FacebookParameter nếu có thay đổi
            if (isBanner) {
                facebookParams.banner = advertisement.getFbAdsBanner();
            }

            if (isFull) {
                facebookParams.full = advertisement.getFbAdsFull();
            }

            if (isNative) {
                facebookParams.advanced = advertisement.getFbAdsNative();
            }

            if (isAdsRewarded) {
                // FacebookParameter không lưu ID rewarded
                advertisement.getFbAdsRewarded();
                Objects.requireNonNull(facebookParams);
            }

            if (isAdsNativeBanner) {
                facebookParams.advancedBanner = advertisement.getFbAdsNativeBanner();
            }

            boolean isChange = isBanner || isFull || isNative || isAdsRewarded || isAdsNativeBanner;

            // The parameters are cached as JSON under CACHE_AD_PARAMETERS on both paths. A change
            // also installs a new AdParameter that shares the same AdMob parameters.
            if (isChange) {
                AdParameter adParameter = new AdParameter(currentAdParameter.admobParameter, facebookParams);
                app.ads.AdManager.getInstance().adParameter = adParameter;
                AppPrefs.putString("CACHE_AD_PARAMETERS", new Gson().toJson(adParameter));
            } else {
                AppPrefs.putString("CACHE_AD_PARAMETERS", new Gson().toJson(currentAdParameter));
            }
        }
    }

    // Hàm phụ trợ để kiểm tra ID quảng cáo hợp lệ
    public final boolean isValidAdId(String adId, String defaultId) {
        // Returns false for an empty ID or one equal to the default; emptiness is checked before
        // equals is called.
        return !AppPrefs.isEmpty(adId) && !adId.equals(defaultId);
    }

    /**
     * Builds a fresh parameter set, from fixed IDs in test mode and from AdConfig otherwise. The
     * AdConfig values are empty strings until loadAdIds has run.
     */
    public final AdParameter createAdParameters() {
        // Khởi tạo AdMobParameter
        AdMobParameter admobParameter = new AdMobParameter();
        if (app.ads.AdManager.getInstance().testMode) {
            admobParameter.banner = "ca-app-pub-3940256099942544/6300978111";
            admobParameter.full = "ca-app-pub-3940256099942544/1033173712";
            admobParameter.advanced = "ca-app-pub-3940256099942544/2247696110";
            admobParameter.reward = "ca-app-pub-3940256099942544/5224354917";
        } else {
            admobParameter.banner = AdConfig.adMobBannerId;
            admobParameter.full = AdConfig.adMobFullId;
            admobParameter.advanced = AdConfig.adMobNativeId;
            admobParameter.reward = AdConfig.adMobRewardedId;
        }

        // Khởi tạo FacebookParameter
        FacebookParameter facebookParameter = new FacebookParameter();
        if (app.ads.AdManager.getInstance().testMode) {
            facebookParameter.banner = "YOUR_PLACEMENT_ID";
            facebookParameter.full = "YOUR_PLACEMENT_ID";
            facebookParameter.advanced = "YOUR_PLACEMENT_ID";
            facebookParameter.advancedBanner = "YOUR_PLACEMENT_ID";
        } else {
            facebookParameter.banner = AdConfig.fbBannerId;
            facebookParameter.full = AdConfig.fbFullId;
            facebookParameter.advanced = AdConfig.fbNativeId;
            facebookParameter.advancedBanner = AdConfig.fbNativeBannerId;
        }

        // Tạo và trả về AdParameter
        return new AdParameter(admobParameter, facebookParameter);
    }

    /**
     * Only preloads one native ad with the AdMob native ID, and does nothing while adParameter is
     * null.
     */
    public final void preloadAdmobNative(Activity activity) {
        app.ads.AdManager adManager = app.ads.AdManager.getInstance();
        if (adManager.adParameter != null) {
            app.ads2.NativeAdManager.getInstance().preloadNativeAds(activity, adManager.adParameter.admobParameter.advanced, 1);
        }
    }

    /**
     * Loads one Facebook native ad. The callback is passed through unchecked; preloadNativeAds
     * passes its caller's callback.
     */
    public final void preloadFacebookNative(Activity activity, AdShowCallback callback) {
        app.ads.AdManager adManager = app.ads.AdManager.getInstance();
        if (adManager.adParameter != null) {
            NativeAdManager.getInstance().preloadNativeAds(activity, adManager.adParameter.facebookParameter.advanced, 1, callback);
        }
    }

}
