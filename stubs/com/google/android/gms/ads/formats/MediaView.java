// Stand-in for Google Mobile Ads (play-services-ads 19.x), com.google.android.gms.ads.formats.MediaView:
// a plain FrameLayout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
