/*
 * Translates AdMob's native callback into the slot's AdCallback, with no fallback to the other
 * network.
 */
package app.ads;

import ads.core.AdCallback;
import ads.core.AdProvider;
import app.ads2.NativeAdCallback;

/**
 * Passes the result of an AdMob native request on to the slot's callback.
 */
public class NativeRequestListener implements NativeAdCallback {
    public final AdManager manager;
    public final AdCallback listener;

    public NativeRequestListener(AdManager manager, AdCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onShown(AdProvider.ADMOB);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A failure is reported as onFailed, without the error text; a null callback hears
        // nothing.
        if (listener != null) {
            listener.onFailed();
        }
    }
}
