/*
 * Receives the map snapshot bitmap, stores it on MapsActivity and swaps the live map frame for a
 * view that shows that bitmap. It then schedules ScreenshotRunnable to capture the screen and
 * restore the map.
 */
package app.compass.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.util.handler.HandlerUtil;

import com.google.android.gms.maps.GoogleMap;

import com.draromex.digital.compass.ui.activities.MapsActivity;

public final class MapImageLoadCallback implements GoogleMap.SnapshotReadyCallback {
    public final MapsActivity activity;

    public MapImageLoadCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        activity.bitmap = bitmap;
        activity.mBinding.snapshotView.setVisibility(View.VISIBLE);
        activity.mBinding.mapFrame.setVisibility(View.GONE);
        activity.mBinding.snapshotView.setBackground(new BitmapDrawable(activity.getResources(), activity.bitmap));
        // ScreenshotRunnable captures the root view and then switches back to the map frame, so it
        // has to run after these visibility changes.
        HandlerUtil.getInstance().postCallback(new ScreenshotRunnable(activity), 200);
    }
}
