/*
 * Captures the whole window as a bitmap, including the map snapshot set up by
 * MapImageLoadCallback, and restores the live map frame. It then saves the image as a JPEG in the
 * photo directory and opens the share dialog for that path; a failed save shows an error message
 * instead.
 */
package app.compass.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import app.util.PhotoStorage;
import app.util.handler.HandlerUtil;

import app.shared.data.local.store.prefs.AppPrefs;

import com.draromex.digital.compass.R;
import com.draromex.digital.compass.ui.activities.MapsActivity;

public final class ScreenshotRunnable implements HandlerUtil.Task {
    public final MapsActivity activity;

    public ScreenshotRunnable(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        View layoutMap = activity.mBinding.layoutMap;
        View rootView = layoutMap.getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        activity.mBinding.snapshotView.setVisibility(View.GONE);
        activity.mBinding.mapFrame.setVisibility(View.VISIBLE);
        // The millisecond timestamp in the name keeps captures taken at different moments from
        // overwriting one another.
        String fileName = "DigitalCompass" + System.currentTimeMillis() + ".jpg";
        String path = PhotoStorage.INSTANCE.getPhotoDir() + fileName;
        try {
            AppPrefs.saveJpeg(bitmap, path);
            activity.showShareDialog(path);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AppPrefs.showMessage(R.string.error_save_image);
        } catch (Exception e) {
            e.printStackTrace();
            AppPrefs.showMessage(R.string.error_save_image);
        }
    }
}
