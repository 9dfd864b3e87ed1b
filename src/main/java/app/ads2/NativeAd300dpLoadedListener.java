/*
 * Places a newly loaded native ad into a large-format view. It detaches the view from any old
 * parent, fills it through NativeAdManager.populateLargeAdView, makes it the container's only
 * child and calls onLoaded. With a non-empty key the ad is then recorded in the manager's
 * nativeAds map, destroying any ad it replaces.
 */
package app.ads2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The Listener of NativeAd
 *
 */
public class NativeAd300dpLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    public final NativeAdManager manager ;

    public final UnifiedNativeAdView view;

    public final LinearLayout container ;

    public final NativeAdCallback callback ;

    public final String key ;

    public NativeAd300dpLoadedListener(NativeAdManager manager, UnifiedNativeAdView view, LinearLayout container, NativeAdCallback callback, String key) {
        this.manager = manager;
        this.view = view ;
        this.container = container ;
        this.callback = callback ;
        this.key = key ;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        // The view may still sit in an earlier container, and addView rejects a child that has a
        // parent.
        ViewGroup vgTmp = (ViewGroup)view.getParent();
        if(vgTmp != null)
        {
            vgTmp.removeView(view);
        }
        manager.populateLargeAdView(nativeAd, view, null);

        container.removeAllViews();
        container.addView(view);

        if(callback != null) callback.onLoaded();

        if(key != null && key.length() > 0) {
            UnifiedNativeAd oldAd = manager.nativeAds.put(key, nativeAd);
            if (oldAd != null) oldAd.destroy();
        }
    }

}
