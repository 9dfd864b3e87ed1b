/*
 * Starts the Mobile Ads SDK. The initialized flag is set only by AdsInitListener on completion, so
 * calls made before then start it again.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitializer
{
    public static boolean initialized = false ;

    /**
     * Initializes the Mobile Ads SDK once.
     *
     * @param context
     */
    public static void initialize(Context context) {
        if (initialized)
            return;
        MobileAds.initialize(context, new AdsInitListener());
    }

}
