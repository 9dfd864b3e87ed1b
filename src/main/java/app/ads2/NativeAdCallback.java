/*
 * Outcome of a native ad request: shown, or an error message.
 */
package app.ads2;

/**
 * The Listener
 *
 */
public interface NativeAdCallback {
    void onLoaded() ;
    void onError(String errorMessage);
}
