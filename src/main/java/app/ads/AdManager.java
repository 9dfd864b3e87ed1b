/*
 * Holds the shared ad state on one lazily created instance and routes each request to a network.
 * facebookFirst decides for banners and the full-screen ad, loadNativeAd makes its own choice for
 * native slots, and release undoes what the loads stored under a key. Full-screen shows go through
 * AdLoaderHost, which both networks report to and which ends each show for the caller. Anything a
 * load stores under a key stays alive until release is called with that key.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvofen.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.core.Action;
import ads.core.AdLoaderHost;
import ads.nativead.ShowInterstitialTask;
import app.ads2.InterstitialShower;

/**
 * The ad hub: the switches, unit ids and network choice that app.ads.control.AdManager sets up,
 * and the entry points the screens use (native slots, banner tasks, the full-screen ad, release).
 * With AdMob and Facebook both on, typeAdFirst puts Facebook first; Facebook alone means Facebook;
 * anything else means AdMob; no configuration at all means Facebook.
 */
public class AdManager {
    public static AdManager instance;

    public boolean testMode;
    /** The master switch; initAds turns it on and hands it to both networks. */
    public boolean adsEnabled;
    public boolean nativeEnabled;
    public boolean bannerEnabled;
    public boolean interstitialEnabled;
    public boolean appOpenEnabled;
    /** Ad type 1 on Facebook takes the native-banner unit when set. */
    public boolean preferBanner;
    /** The full-screen ad comes after a short "loading ad" dialog when set. */
    public boolean shouldShowDialog = true;
    /** The unit ids of both networks; null until initAds. */
    public AdParameter adParameter;
    /** Which networks are on and which goes first. */
    public Advertisement advertisement;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** True once the unit ids are in place. */
    public boolean isReady() {
        return adParameter != null;
    }

    /**
     * Worked cases: both networks on with typeAdFirst true gives Facebook, and with it false gives
     * AdMob. AdMob alone gives false. Neither network on also gives false, so AdMob. A null
     * configuration gives true.
     */
    public boolean facebookFirst() {
        Advertisement ads = advertisement;
        if (ads == null) {
            return true;
        }
        if (ads.isAdMob() && ads.isFacebook()) {
            return ads.isTypeAdFirst();
        }
        return ads.isFacebook();
    }

    /** Runs a load task (the app-open load, a banner). */
    public void runTask(Action task) {
        // Runs the task at once on the calling thread; nothing is queued or delayed here.
        task.execute();
    }

    /**
     * Shows the loaded interstitial of the first network. The callback hears onShown when one
     * appears, and onClosed then onLoaded when it is closed or when there was none to show.
     */
    public void showFullScreen(ads.core.AdCallback callback) {
        AdLoaderHost host = AdLoaderHost.getInstance();
        // The caller is stored before the show starts, because the network's events reach it only
        // through AdLoaderHost. A second call before the first show ends replaces the earlier
        // caller.
        host.showCallback = callback;
        if (facebookFirst()) {
            ads.nativead.AdManager facebook = ads.nativead.AdManager.getInstance();
            // Pointing the network at the host here covers the case where preload never ran for
            // this network.
            facebook.listener = host;
            new ShowInterstitialTask(facebook).execute();
        } else {
            app.ads2.AdManager admob = app.ads2.AdManager.getInstance();
            admob.callback = host;
            new InterstitialShower(admob).execute();
        }
    }

    /**
     * Fills the container with a native ad (type 1 small, 2 large): with both networks on, the
     * first one falls back to the other; otherwise only the chosen one is asked. The ad is kept
     * under key until release(key).
     */
    public void loadNativeAd(Activity activity, LinearLayout container, RelativeLayout facebookLayout,
                             UnifiedNativeAdView admobView, int type, ads.core.AdCallback callback, String key) {
        // One task object carries every argument; the branches below only pick which of its four
        // methods runs.
        AdLoadTask task = new AdLoadTask(this, activity, container, facebookLayout, type, callback, key, admobView);
        Advertisement ads = advertisement;
        // With both networks on, typeAdFirst picks Facebook's native path or AdMob's banner path.
        // Otherwise facebookFirst picks between Facebook's banner path and AdMob's native path.
        // Example: a null configuration fails this test, then facebookFirst returns true, so
        // loadFacebookBanner runs.
        if (ads != null && ads.isAdMob() && ads.isFacebook()) {
            if (ads.isTypeAdFirst()) {
                task.loadFacebookNative();
            } else {
                task.loadAdmobBanner();
            }
        } else if (facebookFirst()) {
            task.loadFacebookBanner();
        } else {
            task.loadAdmobNative();
        }
    }

    /** Frees the native ads and banners of both networks kept under key. */
    public void release(String key) {
        // All four stores are checked because the key may hold any mix of native ads and banners
        // from either network. Each entry is removed before it is destroyed. Releasing a key
        // twice, or one that was never loaded, therefore finds nulls and does nothing.
        UnifiedNativeAd admobNative = app.ads2.NativeAdManager.getInstance().nativeAds.remove(key);
        if (admobNative != null) {
            admobNative.destroy();
        }
        com.facebook.ads.NativeAd facebookNative = ads.nativead.NativeAdManager.getInstance().nativeAds.remove(key);
        if (facebookNative != null) {
            facebookNative.destroy();
        }
        com.google.android.gms.ads.AdView admobBanner = app.ads2.AdManager.getInstance().bannerViews.remove(key);
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        com.facebook.ads.AdView facebookBanner = ads.nativead.AdManager.getInstance().bannerViews.remove(key);
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
    }

    /** The four ways AdLoadTask can fill a native slot. */
    public interface AdCallback {
        void loadAdmobNative();

        void loadFacebookBanner();

        void loadAdmobBanner();

        void loadFacebookNative();
    }
}
