/*
 * Wraps the app-open ad request as an Action, so it can go through AdManager.runTask; execute asks
 * the shared AppOpenAdsUtils instance to load and reads neither field.
 */
package adkit;

import android.app.Activity;

import ads.core.Action;
import app.ads.AdManager;
import partner.admob.AppOpenAdsUtils;

/**
 * Requests the app-open ad; AppOpenAdsUtils keeps it until a start shows it.
 */
public class LoadAdTask implements Action {
    public final AdManager manager;
    public final Activity activity;

    public LoadAdTask(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void execute() {
        AppOpenAdsUtils.getInstance().loadAd();
    }
}
