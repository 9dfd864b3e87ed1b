/*
 * View click handler that dismisses the Dialog given to its constructor, for a button placed
 * inside that dialog.
 */
package app.compass.callbacks;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
