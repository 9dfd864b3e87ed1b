package app.compass.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.util.handler.HandlerUtil;

import b.c.b.b.h.a.i0;

import com.draromex.digital.compass.R;
import com.draromex.digital.compass.ui.activities.MapsActivity;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Receives the map bitmap and shows it in place of the live map frame. It then schedules the
 * window capture.
 */
public final class MapImageLoadCallback implements b.c.b.b.j.b_2.e_2 {
    public final MapsActivity activity;

    public MapImageLoadCallback(MapsActivity activity) {
        this.activity = activity;
    }

    public final void a(Bitmap bitmap) {
        try {
            if (false) {
                throw (FileNotFoundException) null;
            }
            // Kept on the activity so the background drawable uses this same bitmap.
            activity.snapshot = bitmap;
            activity.mBinding.snapshotView.setVisibility(View.VISIBLE);
            activity.mBinding.mapFrame.setVisibility(View.GONE);
            activity.mBinding.snapshotView.setBackground(new BitmapDrawable(activity.getResources(), activity.snapshot));
            // The 200 ms delay lets the snapshot view draw before ScreenshotRunnable reads the
            // window's drawing cache.
            HandlerUtil.getInstance().postDelayed(new ScreenshotRunnable(activity), 200);
        } catch (FileNotFoundException e) {
            i0.K0(R.string.error_save_image);
        } catch (IOException e) {
            i0.K0(R.string.error_save_image);
        }
    }
}
