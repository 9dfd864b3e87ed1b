/*
 * Packs one banner request into an Action. The constructor captures every argument, and execute
 * picks the network through AdManager.facebookFirst, then passes the captured values unchanged to
 * that network's loadBanner.
 */
package adkit.sdk.manager;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.core.Action;
import ads.core.AdCallback;
import app.ads.AdManager;

/**
 * Loads a banner of the given size into the container on the network the configuration puts
 * first, kept under key until AdManager.release(key).
 */
public class BannerLoadTask implements Action {
    public final AdManager manager;
    public final Activity activity;
    public final LinearLayout container;
    public final int size;
    public final AdCallback callback;
    public final String key;

    public BannerLoadTask(AdManager manager, Activity activity, LinearLayout container, int size,
                          AdCallback callback, String key) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
        this.size = size;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        // Only the banner unit differs between the branches. Example: with no Advertisement set,
        // facebookFirst returns true, so the Facebook manager gets facebookParameter.banner.
        // adParameter must be non-null here, or the field read throws.
        if (manager.facebookFirst()) {
            ads.nativead.AdManager.getInstance().loadBanner(activity,
                    manager.adParameter.facebookParameter.banner, container, size, callback, key);
        } else {
            app.ads2.AdManager.getInstance().loadBanner(activity,
                    manager.adParameter.admobParameter.banner, container, size, callback, key);
        }
    }
}
