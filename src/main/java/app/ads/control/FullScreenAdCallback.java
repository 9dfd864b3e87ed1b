/*
 * Reacts to full-screen ad events through the shared AdState flag. On close it also logs the
 * activity's simple class name under "cls_name_log" to analytics. On load it reports the state to
 * an optional listener. The failure and shown events do nothing.
 */
package app.ads.control;

import android.app.Activity;
import android.os.Bundle;

import ads.core.AdCallback;
import ads.core.AdProvider;

import app.analytics2.AppAnalytics;

public class FullScreenAdCallback extends AdCallback {

    public final OnAdStateListener listener;
    public final Activity activity;

    public FullScreenAdCallback(OnAdStateListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onShown(AdProvider adProvider) {
    }

    @Override
    public void onClosed() {
        AdState.setShowing(true);
        String clsName = activity.getClass().getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("cls_name_log", clsName);
        AppAnalytics.getInstance(activity).logEventWithCode(29, bundle);
    }

    @Override
    public void onLoaded() {
        // Thông báo thay đổi trạng thái quảng cáo
        if (listener != null) {
            // The listener gets AdState.isShowing as it stands before the reset below, so it
            // receives true when onClosed ran last.
            listener.onAdStateChanged(AdState.isShowing);
        }
        AdState.setShowing(false);
    }
}
