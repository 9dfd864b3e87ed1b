/*
 * Decides whether to show an update dialog for the activity it was created with. The update comes
 * either from a fresh response handed over by UpdateCheckCallback or from the JSON cached under
 * APP_UPDATE.
 */
package app.update

import android.app.Activity

import com.google.gson.Gson
import com.galvofen.networklibs.core.model.AppInfo
import com.galvofen.networklibs.core.model.AppUpdate

import app.shared.data.local.store.prefs.AppPrefs

import app.analytics2.AppAnalytics
import app.analytics2.DelayedRunner

class UpdateChecker(activity: Activity) {
    @JvmField
    var activity: Activity? = null
    @JvmField
    var forceUpdate = false
    @JvmField
    var showUpdateDialog = false
    var delayedRunner = DelayedRunner()
    var analytics: AppAnalytics = AppAnalytics.getInstance(activity)

    fun loadCachedUpdate() {
        val json = AppPrefs.getString("APP_UPDATE", "")
        if (!AppPrefs.isEmpty(json)) {
            val update = Gson().fromJson(
                json,
                AppUpdate::class.java
            )
            val activity = this.activity
            if (activity != null) {
                promptUpdate(activity, update.appInfo)
            }
        }
    }

    fun promptUpdate(activity: Activity, info: AppInfo?) {
        if (info != null) {
            val versionCode = info.versionCode
            // Only a versionCode above 2 leads to a dialog; a forceUpdate of "yes" in any letter
            // case marks it as forced.
            if (versionCode > 2) {
                val isForcedUpdate =
                    info.forceUpdate.equals("yes", true)
                // Posted through runOnUiThread so the dialog is built on the UI thread, whichever
                // thread calls promptUpdate.
                activity.runOnUiThread(
                    UpdateDialogRunnable(
                        this,
                        activity,
                        info,
                        isForcedUpdate
                    )
                )
            }
        }
    }

    /**
     * Runs after the property initializers above, replacing the null start value of activity with
     * the constructor argument.
     */
    init {
        this.activity = activity
    }
}
