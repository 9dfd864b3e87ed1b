package app.util.handler

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.draromex.digital.compass.R

/**
 * Utility class used to request permissions from an Activity level.
 */
object PermissionHelper {
    /**
     * Opens the system settings page of the given app package.
     */
    fun openAppSettings(context: Context, packageName: String?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a "package:<name>" URI, which selects the app's details page.
        intent.data = Uri.fromParts("package", packageName, null)
        context.startActivity(intent)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun showPermissionDenied(
        context: Context,
        permission: String,
        requestCode: Int,
        canFinish: Boolean,
        willNever: Boolean = false
    ) {
        // The context must be an Activity. willNever becomes the dialog's cancelable flag. Retry
        // re-requests the permission, and cancel goes to FinishOnClickListener with canFinish.
        showRetryDialog(
            context as Activity,
            R.string.message_permission_denied,
            R.string.text_button_retry,
            R.string.text_button_cancel,
            willNever,
            PermissionRetryListener(context, permission, requestCode),
            FinishOnClickListener(canFinish, context)
        )
    }

    /**
     * Utility method used to check if a particular permission has been granted to the app.
     *
     * @param permission Name of the Android permission to check.
     * @return True if the permission is granted and False if not
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun isPermissionGranted(activity: Activity?, permission: String?): Boolean {
        // Versions below Android M are granted this permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check for permission at runtime.
            val permissionCheck =
                ContextCompat.checkSelfPermission(activity!!, permission!!)
            // On M and above, a null activity or permission throws at the !! checks.
            return permissionCheck == PackageManager.PERMISSION_GRANTED
        }
        // Below M this returns true without any check.
        return true
    }

    fun isGranted(activity: Activity?, permission: String?) = isPermissionGranted(activity, permission)

    /** The retry path: the denied dialog, whose retry button asks for the permission again. */
    fun requestPermission(context: Context, permission: String, requestCode: Int, canFinish: Boolean) =
        showPermissionDenied(context, permission, requestCode, canFinish)

    fun showRetryDialog(
        activity: Activity?, messageResId: Int,
        positiveButtonResId: Int, negativeButtonResId: Int,
        cancelable: Boolean,
        onPositiveListener: DialogInterface.OnClickListener?,
        onNegativeListener: DialogInterface.OnClickListener?
    ) {
        // No dialog is shown, and nothing is reported, when the activity is null or finishing.
        if (activity != null && !activity.isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setMessage(messageResId)
                .setPositiveButton(positiveButtonResId, onPositiveListener)
                .setNegativeButton(negativeButtonResId, onNegativeListener)
            alertDialogBuilder.show()
        }
    }
}
