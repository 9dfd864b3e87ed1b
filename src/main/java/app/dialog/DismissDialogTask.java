package app.dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * This dismisses the dialog and removes it from the registry. It does nothing for null dialogs; a
 * dialog already closed (e.g. by the back key) is only removed from the registry.
 */
public class DismissDialogTask implements Runnable {
    public final AlertDialog dialog;
    public DismissDialogTask(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void run() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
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
