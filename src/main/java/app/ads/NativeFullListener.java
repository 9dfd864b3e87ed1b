/*
 * Receives the Facebook native result for a slot whose loader tried Facebook first. It keeps every
 * slot argument so that a failure can retry the same slot on AdMob.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.core.AdCallback;
import ads.core.AdProvider;
import ads.nativead.AdLoadCallback;

/**
 * Facebook goes first: a shown ad is passed on to the slot's callback, and a failure asks AdMob for
 * the same slot.
 */
public class NativeFullListener implements AdLoadCallback {
    public final AdManager manager;
    public final Activity activity;
    public final int type;
    public final LinearLayout container;
    public final UnifiedNativeAdView adView;
    public final AdCallback listener;
    public final String key;

    public NativeFullListener(AdManager manager, Activity activity, int type, LinearLayout container,
                              UnifiedNativeAdView adView, AdCallback listener, String key) {
        this.manager = manager;
        this.activity = activity;
        this.type = type;
        this.container = container;
        this.adView = adView;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onLoaded() {
        // The slot's callback may be null; a successful load is then reported to no one.
        if (listener != null) {
            listener.onShown(AdProvider.FACEBOOK);
        }
    }

    @Override
    public void onError(String message) {
        // The retry reuses the container, type, callback, key and AdMob view but passes no
        // Facebook layout, and the error message is dropped. Because the key is the same,
        // release(key) frees whichever network ended up filling the slot.
        new AdLoadTask(manager, activity, container, null, type, listener, key, adView).loadAdmobNative();
    }
}
