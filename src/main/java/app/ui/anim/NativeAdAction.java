/*
 * Defers a native ad load: the constructor only stores the activity, target container, ad key and
 * callback, and execute passes them to AdManager.loadNativeAd with ad layouts inflated through
 * AppPrefs and the callback wrapped in a DialogCallback.
 */
package app.ui.anim;

import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.control.VisibilityCallback;
import app.util.handler.HandlerUtil;

import app.shared.data.local.store.prefs.AppPrefs;

import com.draromex.digital.compass.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the arguments for a deferred AdManager.loadNativeAd call. Nothing loads until execute()
 * runs.
 */
public final class NativeAdAction implements HandlerUtil.Task {
    public final BaseActivity activity;
    public final LinearLayout container;
    public final String nativeKey;
    public final VisibilityCallback callback;

    @Override
    public final void execute() {
        // Throws if activity, container or key is null; callback is not checked and goes to
        // DialogCallback as given.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(container, "$view");
        Intrinsics.checkNotNullParameter(nativeKey, "$keyNative");
        AdManager.getInstance().loadNativeAd(activity, container, AppPrefs.inflateFacebookNativeAdView(activity), AppPrefs.inflateAdMobNativeAdView(activity), 2, new DialogCallback(activity, callback), nativeKey);
    }

    public NativeAdAction(BaseActivity activity, LinearLayout container, String nativeKey, VisibilityCallback callback) {
        this.activity = activity;
        this.container = container;
        this.nativeKey = nativeKey;
        this.callback = callback;
    }
}
