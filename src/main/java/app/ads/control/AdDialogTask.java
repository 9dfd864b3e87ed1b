/*
 * Runs as a HandlerUtil task that closes a dialog and then asks the shared app.ads.AdManager to
 * show a full-screen ad, passing on the stored callback.
 */
package app.ads.control;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ads.core.AdCallback;
import app.dialog.DismissDialogTask;
import app.util.handler.HandlerUtil;

public final class AdDialogTask implements HandlerUtil.Task {
    public final Activity activity;
    public final AlertDialog dialog;
    public final AdCallback callback;

    public AdDialogTask(Activity activity, AlertDialog dialog, AdCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The dismiss is skipped when the activity is null or finishing, but the full-screen ad
        // below is still requested.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new DismissDialogTask(dialog));
        }
        app.ads.AdManager.getInstance().showFullScreen(callback);
    }
}
