/*
 * Handler task on the splash screen that shows an app-open ad and logs an ad event when an ad is
 * already available. Otherwise it continues splash navigation, passing showAds along with false.
 */
package app.compass.callbacks.splash;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.splash.SplashActivity;

import partner.admob.AppOpenAdsUtils;

public final class SplashAdCallback implements HandlerUtil.Task {
    public final SplashActivity activity;
    public final boolean showAds;

    public SplashAdCallback(SplashActivity activity, boolean showAds) {
        this.activity = activity;
        this.showAds = showAds;
    }

    @Override
    public final void execute() {
        if (AppOpenAdsUtils.getInstance().isAdAvailable()) {
            activity.setupAppOpenAds();
            activity.logAdEvent(33);
        } else {
            activity.navigateAfterDelay(showAds, false);
        }
    }
}
