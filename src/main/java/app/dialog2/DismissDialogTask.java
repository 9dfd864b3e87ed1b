package app.dialog2;

import androidx.appcompat.app.AlertDialog;

/**
 * This dismisses the dialog and removes it from the registry. It does nothing for null or hidden
 * dialogs.
 */
public class DismissDialogTask implements Runnable {
    public final AlertDialog dialog;
    public DismissDialogTask(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void run() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (DialogRegistry.dialogs != null && DialogRegistry.dialogs.size() > 0) {
                    // If dismiss() throws, this removal is skipped and the exception is only
                    // printed.
                    DialogRegistry.dialogs.remove(dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
