/*
 * Relays an AdView's load results. On success it moves the view into the given container and
 * reports it shown by AdProvider.ADMOB; on failure it calls onFailed. Close, open and
 * leave-application events only pass to the base class.
 */
package app.ads2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.core.AdCallback;
import ads.core.AdProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * The Listener of AdView
 *
 */
public class BannerAdListener extends AdListener
{
    public final String key;

    public final AdCallback callback;

    public final AdView adView;

    public final LinearLayout container;

    public BannerAdListener(AdManager manager, String key, AdCallback callback,
                            AdView adView, LinearLayout container) {
        this.key = key;
        this.callback = callback;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if(callback != null) callback.onFailed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // Detach the ad view from its previous parent before moving it into the container.

        ViewGroup vgTmp = (ViewGroup)adView.getParent();
        // addView rejects a view that still has a parent, which is the case if this fires again
        // after the view already sits in the container.
        if(vgTmp != null)
        {
            vgTmp.removeView(adView);
        }

        // The container ends up holding only this ad view.
        container.removeAllViews();
        container.addView(adView);

        if(callback != null) callback.onShown(AdProvider.ADMOB);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
