/*
 * Defers a native ad load for the exit dialog. As a HandlerUtil.Task, it holds the dialog, target
 * layout, ad key and visibility callback until execute runs, for example from a Handler set up
 * through HandlerUtil. It then hands them to the AdManager singleton.
 */
package app.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.control.VisibilityCallback;
import app.shared.data.local.store.prefs.AppPrefs;
import app.util.handler.HandlerUtil;

public final class BannerAdLoader implements HandlerUtil.Task {
    public final ExitDialog host;
    public final LinearLayout view;
    public final String nativeKey;
    public final VisibilityCallback listener;

    public BannerAdLoader(ExitDialog exitDialog, LinearLayout linearLayout, String nativeKey, VisibilityCallback visibilityCallback) {
        this.host = exitDialog;
        this.view = linearLayout;
        this.nativeKey = nativeKey;
        this.listener = visibilityCallback;
    }

    /**
     * Throws if the dialog, layout or key is null. The listener is not checked and is wrapped in
     * AdCallbackWrapper as given. Both native ad views are inflated against the dialog's activity
     * on each call.
     */
    @Override
    public final void execute() {
        ExitDialog exitDialog = this.host;
        LinearLayout linearLayout = this.view;
        String nativeKey = this.nativeKey;
        VisibilityCallback visibilityCallback = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exitDialog, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeKey, "$keyNative");
        AdManager adManager = AdManager.getInstance();
        Activity activity = exitDialog.activity;
        adManager.loadNativeAd(activity, linearLayout, AppPrefs.inflateFacebookNativeAdView(activity), AppPrefs.inflateAdMobNativeAdView(exitDialog.activity), 2, new AdCallbackWrapper(visibilityCallback), nativeKey);
    }
}
