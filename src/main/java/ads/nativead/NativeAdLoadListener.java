/*
 * Handles native ad SDK events for the one NativeAd given at construction. Errors reach the
 * optional AdLoadCallback as message text only. A successful load posts a deferred Action through
 * the NetworkUtils shared handler, and that Action chooses or inflates a layout and passes
 * everything to NativeAdManager.populateNativeAd.
 */
package ads.nativead;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.core.Action;
import ads.core.handler.NetworkUtils;
import app.analytics2.AppAnalytics;

public class NativeAdLoadListener implements NativeAdListener {
    public final NativeAdManager loader;
    public final AdLoadCallback listener;
    public final Activity activity;
    public final NativeAd nativeAd;
    public final RelativeLayout layout;
    public final int layoutType;
    public final LinearLayout container;

    public NativeAdLoadListener(NativeAdManager loader,
            AdLoadCallback l,
            Activity activity,
            final NativeAd ad,
            RelativeLayout layout,
            int layoutType,
            LinearLayout container) {
        this.loader = loader;
        this.listener = l;
        this.activity = activity;
        this.nativeAd = ad;
        this.layout = layout;
        this.layoutType = layoutType;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        String errorMessage = error.getErrorMessage();
        // A null listener makes error reporting a no-op; the Ad and the error code are dropped.
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }

    /**
     * Click, impression and media-download events have no effect.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        NetworkUtils utils = NetworkUtils.getInstance();

        // The Action runs later, when the handler processes the message, so its preconditions are
        // rechecked there.
        Action action = new Action() {
            @Override
            public void execute() {
                // Skips all work if the activity is gone or finishing, or if the loaded Ad is not
                // this listener's NativeAd, so a load for some other ad never touches these views.
                if (activity == null || activity.isFinishing() || ad != nativeAd) return;

                final LayoutInflater inflater = LayoutInflater.from(activity);
                // Layout type 2 falls back to the 300dp layout and any other value to the native
                // layout; a supplied layout always takes precedence over inflating one.
                if (layoutType == 2) {
                    RelativeLayout nativeAdLayout = layout;
                    if (nativeAdLayout == null) {
                        // Passing the container with attachToRoot false gives the view the
                        // container's layout params without adding it to the container here.
                        nativeAdLayout = (RelativeLayout) inflater
                                .inflate(
                                        LayoutIds.facebook_advanced_layout_300dp,
                                        container, false);
                    }
                    // Exceptions while filling the views are logged to analytics under the
                    // activity's class name rather than thrown into the handler.
                    try {
                        NativeAdManager.populateNativeAd(loader,
                                activity, nativeAd, layoutType, nativeAdLayout, container);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppAnalytics.logError(activity != null ? activity.getClass().getSimpleName() : "Activity: ", ex.getMessage());
                    }
                } else {
                    RelativeLayout nativeAdLayout = layout;
                    if (nativeAdLayout == null) {
                        nativeAdLayout = (RelativeLayout) inflater
                                .inflate(
                                        LayoutIds.facebook_advanced_layout_native,
                                        container, false);
                    }
                    try {
                        NativeAdManager.populateNativeAd(loader,
                                activity, nativeAd, layoutType, nativeAdLayout, container);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppAnalytics.logError(activity != null ? activity.getClass().getSimpleName() : "Activity: ", ex.getMessage());
                    }
                }
            }
        };

        // Post the action to the shared handler
        Message message = utils.mainHandler.obtainMessage(0, action);
        utils.mainHandler.sendMessage(message);

        // Called right after posting, so onLoaded may fire before the Action has filled the views.
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
