/*
 * Receives the AdMob native result for a slot tried on AdMob first. It keeps the slot arguments so
 * that a failure can retry the same slot on Facebook.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.core.AdCallback;
import ads.core.AdProvider;
import app.ads2.NativeAdCallback;

/**
 * AdMob goes first: a shown ad is passed on to the slot's callback, and a failure asks Facebook for
 * the same slot.
 */
public class NativeLargeListener implements NativeAdCallback {
    public final AdManager manager;
    public final int type;
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout layout;
    public final AdCallback listener;
    public final String key;

    public NativeLargeListener(AdManager manager, int type, Activity activity, LinearLayout container,
                               RelativeLayout layout, AdCallback listener, String key) {
        this.manager = manager;
        this.type = type;
        this.activity = activity;
        this.container = container;
        this.layout = layout;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onShown(AdProvider.ADMOB);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The retry keeps the same container, Facebook layout, type, callback and key, passes no
        // AdMob view, and takes Facebook's banner path. The error text is not used.
        new AdLoadTask(manager, activity, container, layout, type, listener, key, null).loadFacebookBanner();
    }
}
