package app.update

import android.app.Activity

import app.shared.data.local.store.prefs.AppPrefs

import app.analytics2.AppAnalytics
import app.dialog.UpdateDialog
import app.util.CompassAction

internal class UpdateUrlListener(private val activity: Activity) :
    UpdateDialog.UpdateListener() {
    override fun onUrlSelected(urlSwitch: String) {
        // Passes the fixed package name when AppPrefs.isEmpty is true for urlSwitch, and the URL itself
        // otherwise.
        if (AppPrefs.isEmpty(urlSwitch)) AppPrefs.openAppPage(
            activity,
            "com.draromex.digital.compass"
        ) else AppPrefs.openUrl(
            activity,
            urlSwitch
        )
        // The event is logged after either branch.
        AppAnalytics.getInstance(
            activity
        )
            .logEvent(CompassAction.ACT_UPDATE_APP.toString(), null)
    }
}
