/*
 * Shows the dialog, dims what lies behind it to 0.45, and records it in DialogRegistry.
 */
package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class ShowDialogTask implements Runnable {
    public final Activity activity;
    public final AlertDialog dialog;
    public ShowDialogTask(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        // When the activity is finishing, the dialog is neither shown nor registered.
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.getWindow().setDimAmount(0.45f);
            DialogRegistry.dialogs.add(dialog);
        }
    }
}
