/*
 * Stateless dialog button handler that dismisses whichever dialog was clicked, so one shared
 * INSTANCE can serve every dialog.
 */
package app.compass.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
