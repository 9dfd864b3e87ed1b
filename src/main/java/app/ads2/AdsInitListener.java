/*
 * Marks the Mobile Ads SDK as initialized when its startup completes, so later
 * MobileAdsInitializer.initialize calls return early.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener
{
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {
        MobileAdsInitializer.initialized = true ;
    }
}
