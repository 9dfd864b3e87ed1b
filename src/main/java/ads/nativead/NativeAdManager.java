/*
 * Puts native ads into containers from two sources: a NativeAdsManager batch started by
 * preloadNativeAds, or a single NativeAd loaded on demand when no batch ad is ready. A batch ad is
 * rendered by posting a NativeAdRenderTask message to NetworkUtils' main handler. A single ad is
 * handed to NativeAdLoadListener. The preload callbacks and showNativeAd share the adsLoaded and
 * adsManager fields, and populateNativeAd binds the ad's fields into layout views. Ads can also be
 * recorded by id in nativeAds.
 */
package ads.nativead;

import android.app.Activity;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import ads.core.handler.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NativeAdManager {

    public static NativeAdManager instance;
    /**
     * Keyed by nativeAdId, and a repeated id replaces the earlier ad. Null or empty ids are never
     * stored.
     */
    public HashMap<String, NativeAd> nativeAds;
    public AdContext listener;
    /**
     * Stays null until a preload runs with a network available. It is set back to null on a
     * preload error, which lets showNativeAd start a new preload.
     */
    public NativeAdsManager adsManager;
    /**
     * Set by the preload callbacks. It is one of the three conditions for the batch path in
     * showNativeAd.
     */
    public boolean adsLoaded;
    /**
     * Set once by showNativeAd and never cleared in this class, so later calls here schedule no
     * new timeout task.
     */
    public boolean timeoutScheduled;
    /**
     * Defaults to 2. Each preload that passes the network check replaces it, and the fallback
     * preload in showNativeAd reuses the last value.
     */
    public int adsPerLoad;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public NativeAdManager() {
        nativeAds = new HashMap<>();
        timeoutScheduled = false;
        this.adsLoaded = false;
        this.adsPerLoad = 2;
        this.listener = null;
    }

    /**
     * Without an activity or a network connection this does nothing. The old manager and flags
     * stay as they are, and the callback is never called.
     */
    public void preloadNativeAds(Activity activity, String placementId, int adsPerLoad, final AdShowCallback listener) {
        if (activity != null && NetworkUtils.getInstance().isNetworkAvailable(activity)) {
            this.adsPerLoad = adsPerLoad;
            this.adsManager = new NativeAdsManager(activity, placementId, adsPerLoad);
            this.adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            this.adsManager.setListener(new NativeAdsManager.Listener() {

                public void onAdsLoaded() {
                    adsLoaded = true;
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                // Dropping the manager here lets the next showNativeAd call start a fresh preload.
                public void onAdError(AdError adError) {
                    adsLoaded = false;
                    adsManager = null;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }
    }

    public void showNativeAd(Activity activity, String placementId, LinearLayout container, RelativeLayout layout, int type, AdLoadCallback listener, AdPlaceholder placeholder, String nativeAdId) {
        // All three checks must pass for a batch ad. Otherwise, for example with nothing preloaded
        // yet, the call loads a single ad on demand.
        if (adsLoaded && adsManager != null && adsManager.getUniqueNativeAdCount() != 0) {
            NativeAd nextAd = adsManager.nextNativeAd();
            NetworkUtils utils = NetworkUtils.getInstance();
            Message message = utils.mainHandler.obtainMessage(0,
                    new NativeAdRenderTask(this, activity, layout, type, container, nextAd));
            utils.mainHandler.sendMessage(message);
            // onLoaded is called as soon as the render message is queued, before the task has
            // drawn anything.
            if (listener != null) {
                listener.onLoaded();
            }
            if (nativeAdId != null && nativeAdId.length() > 0) {
                nativeAds.put(nativeAdId, nextAd);
                return;
            }
            return;
        }
        // The fallback ad is rendered only when its own load succeeds, through
        // NativeAdLoadListener.
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(
                this, listener, activity, nativeAd, layout, type, container)).build());
        if (nativeAdId != null && nativeAdId.length() > 0) {
            nativeAds.put(nativeAdId, nativeAd);
        }
        // Starts a batch for later calls, with no callback and the last adsPerLoad value.
        if (adsManager == null) {
            preloadNativeAds(activity, placementId, adsPerLoad, null);
        }
        // Only one NativeAdTimeoutTask is scheduled while timeoutScheduled stays set. This method never
        // clears it.
        if (!timeoutScheduled) {
            // The timeout task gets the ad loaded on demand by the first call that reaches this
            // point.
            timeoutScheduled = true;
            NetworkUtils.getInstance().postDelayed(new NativeAdTimeoutTask(this, nativeAd), 5000);
        }
    }

    /**
     * Instance is only null-checked, and type is not read. A null layout returns before the
     * container is touched. The other views are looked up without null checks, so a layout missing
     * any of them throws NullPointerException, and NativeAdRenderTask catches it.
     */
    public static void populateNativeAd(NativeAdManager instance, Activity activity, NativeAd nativeAd, int type, RelativeLayout layout, LinearLayout container) throws NullPointerException {
        Objects.requireNonNull(instance);
        if (layout == null) {
            return;
        }
        // Detaches the ad from any view it was registered with before it is bound to this layout.
        nativeAd.unregisterView();
        container.removeAllViews();
        try {
            container.addView(layout);
        } catch (IllegalStateException e) {
            ViewParent parent = layout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(layout);
                container.addView(layout);
            }
        }
        MediaView mediaView;
        // The ad-options icon is added only when the layout has a container for it, and it
        // replaces that container's contents.
        if (layout.findViewById(ViewIds.ad_choices_container) != null) {
            LinearLayout adChoicesContainer = layout.findViewById(ViewIds.ad_choices_container);
            NativeAdLayout nativeAdLayout = layout.findViewById(ViewIds.native_ad_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
            adOptionsView.setSingleIcon(true);
            adOptionsView.setIconColor(ContextCompat.getColor(activity, ColorIds.color_text_sponsored_facebook));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        MediaView mediaIcon = layout.findViewById(ViewIds.native_ad_icon);
        TextView adTitle = layout.findViewById(ViewIds.native_ad_title);
        // A media view from the layout is reused. Otherwise a new one is built and placed under
        // linear_root_media if present, or directly in the layout.
        if (layout.findViewById(ViewIds.native_ad_media) != null) {
            mediaView = layout.findViewById(ViewIds.native_ad_media);
        }
        else {
            mediaView = new MediaView(activity);
            mediaView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, (int) (activity.getResources().getDisplayMetrics().densityDpi / 160f * 140)));
            mediaView.setId(ViewIds.native_ad_media);
            mediaView.setGravity(Gravity.CENTER);
            if (layout.findViewById(ViewIds.linear_root_media) != null) {
                LinearLayout view = layout.findViewById(ViewIds.linear_root_media);
                view.removeAllViews();
                view.addView(mediaView);
            }
            else {
                layout.addView(mediaView);
            }
        }

        // The height is set again so that a media view taken from the layout also gets the same
        // 140 dp height.
        mediaView.getLayoutParams().height = (int) (activity.getResources().getDisplayMetrics().densityDpi / 160f * 140);
        mediaView.setVisibility(View.VISIBLE);
        TextView adSocialContext = layout.findViewById(ViewIds.native_ad_social_context);
        TextView adBody = layout.findViewById(ViewIds.native_ad_body);
        Button adCallToAction = layout.findViewById(ViewIds.native_ad_call_to_action);
        TextView adSponsoredLabel = layout.findViewById(ViewIds.sponsored_label);
        adTitle.setText(nativeAd.getAdvertiserName());
        adSocialContext.setText(nativeAd.getAdSocialContext());
        adBody.setText(nativeAd.getAdBodyText());
        adCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        adCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the call-to-action button is listed as clickable. The layout, media view and icon
        // are passed to registration on their own.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        nativeAd.registerViewForInteraction(layout, mediaView, mediaIcon, clickableViews);
    }
}
