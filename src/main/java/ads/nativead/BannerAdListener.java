/*
 * Handles the result of one banner load. On success it moves the AdView out of any current parent,
 * replaces the container's contents with it and reports onShown with the FACEBOOK provider. On
 * error it reports onFailed. Clicks and impressions are ignored, and the AdManager argument is not
 * kept.
 */
package ads.nativead;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import ads.core.AdCallback;
import ads.core.AdProvider;

public class BannerAdListener implements AdListener {

    public final String viewId;
    public final AdView adView;
    public final LinearLayout container;
    public final AdCallback listener;

    public BannerAdListener(AdManager instance, String viewId, AdView adView, LinearLayout container, AdCallback listener) {
        this.viewId = viewId;
        this.adView = adView;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Android throws IllegalStateException when addView gets a view that already has a parent,
        // so the view is detached first.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        // Clearing the container leaves the newly loaded banner as its only child.
        container.removeAllViews();
        container.addView(adView);
        if (listener != null) {
            listener.onShown(AdProvider.FACEBOOK);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
