/*
 * Keeps one Advertisement in a static, lazily created instance that also serves as an AdContext.
 * NativeAdTimeoutTask reaches it by casting a native listener, then reads advertisement from the
 * static holder.
 */
package app.ads;

import com.galvofen.networklibs.core.model.Advertisement;

import ads.nativead.AdContext;

/**
 * Holds the ad-network configuration the splash received (the navigate ad) while it is applied and
 * cached. holder is the one shared instance.
 */
public class AdvertisementHolder implements AdContext {
    public static AdvertisementHolder holder;
    /**
     * Null until a configuration is stored; readers such as NativeAdTimeoutTask check for null.
     */
    public Advertisement advertisement;

    public static AdvertisementHolder getInstance() {
        if (holder == null) {
            holder = new AdvertisementHolder();
        }
        return holder;
    }
}
