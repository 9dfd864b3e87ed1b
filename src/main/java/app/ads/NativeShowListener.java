/*
 * Translates Facebook's native callback into the slot's AdCallback, with no retry on AdMob.
 */
package app.ads;

import ads.core.AdCallback;
import ads.core.AdProvider;
import ads.nativead.AdLoadCallback;

/**
 * Passes the result of a Facebook native request on to the slot's callback.
 */
public class NativeShowListener implements AdLoadCallback {
    public final AdManager manager;
    public final AdCallback listener;

    public NativeShowListener(AdManager manager, AdCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onShown(AdProvider.FACEBOOK);
        }
    }

    @Override
    public void onError(String message) {
        // The error text is dropped; only onFailed is reported, and only when a callback was
        // given.
        if (listener != null) {
            listener.onFailed();
        }
    }
}
