/*
 * Checks, when a handler fires it, whether a Facebook native request has completed. It reads the
 * NativeAd's own state and the owner NativeAdManager's adsLoaded flag as they stand at that
 * moment.
 */
package ads.nativead;

import com.facebook.ads.NativeAd;
import com.galvofen.networklibs.core.model.Advertisement;

import ads.core.Action;
import app.ads.AdvertisementHolder;

/**
 * Clears the owner's timeoutScheduled flag once the ad or the owner reports loaded, and otherwise
 * changes no state.
 */
public class NativeAdTimeoutTask implements Action {

    public final NativeAdManager owner;
    public final NativeAd nativeAd;

    public NativeAdTimeoutTask(NativeAdManager owner, NativeAd nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public void execute() {

        // Either signal counts as loaded, so this branch is taken only when both say not loaded.
        if (!this.nativeAd.isAdLoaded() && !owner.adsLoaded) {
            if (owner.listener == null) return;
            // A non-null owner.listener must be an AdvertisementHolder, or this cast throws.
            AdvertisementHolder advHolder = (AdvertisementHolder) owner.listener;
            // holder.advertisement is the shared configuration; a missing one or an AdMob one ends
            // the check here.
            Advertisement advertisement = advHolder.holder.advertisement;
            if (advertisement == null) return;
            if (advertisement.isAdMob()) return;

        } else {
            // Reached when nativeAd.isAdLoaded() or owner.adsLoaded is true.
            owner.timeoutScheduled = false;
        }
    }
}
