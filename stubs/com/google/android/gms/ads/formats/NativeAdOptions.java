// Stand-in for Google Mobile Ads (play-services-ads 19.x),
// com.google.android.gms.ads.formats.NativeAdOptions: the options a native request is built with.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        /**
         * This stub drops every setting, so the built options hold none of them, unlike the SDK's.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
