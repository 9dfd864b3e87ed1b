// Stand-in for Google Mobile Ads (play-services-ads 19.x), com.google.android.gms.ads.AdRequest.
// Every load made with a request ends in no fill (ERROR_CODE_NO_FILL), posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Posts the no-fill answer to a load on the main looper, as the SDK answers asynchronously. */
    static void failLater(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
