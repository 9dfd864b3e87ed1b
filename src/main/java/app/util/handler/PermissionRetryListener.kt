package app.util.handler

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build

import androidx.core.app.ActivityCompat

/** Class used to provide a dialog listener used to retry permission requests.  */
class PermissionRetryListener(
    private val context: Context,
    private val permission: String,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    /**
     * Request the given permission.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        // Below API 23 permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }
}
