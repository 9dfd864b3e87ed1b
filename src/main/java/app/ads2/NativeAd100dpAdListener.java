/*
 * Turns a failed native ad load into an onError call on the given callback, with a message that
 * ends in the SDK error code.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdListener of the 100dp native ad request
 *
 */
public class NativeAd100dpAdListener extends AdListener
{
    public final NativeAdCallback callback ;

    public NativeAd100dpAdListener(NativeAdManager manager, NativeAdCallback callback) {
        this.callback = callback ;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // For error code 3, for example, the message ends in ": 3".
        String erroMessage = "requestAdAppInstall300dp \t Failed to load native ad: "
                + loadAdError.getCode();

        if(callback != null) callback.onError(erroMessage);
    }
}
