/*
 * Dialog button handler that opens this app's details page in the system settings, so a permission
 * can be granted there, and marks MainActivity as waiting for that return. If no activity can
 * handle the settings request, the error is logged and MainActivity is finished instead.
 */
package app.compass.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draromex.digital.compass.ui.activities.MainActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final MainActivity activity;

    public AppSettingsClickListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            String packageName = context.getPackageName();
            // Open this app's page in the system settings
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, null));
            context.startActivity(intent);
            // Set only after startActivity returns, so the flag is never raised when the settings
            // screen could not be launched.
            activity.awaitingPermission = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
