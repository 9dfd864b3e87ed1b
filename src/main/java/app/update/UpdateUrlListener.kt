package app.update

import android.app.Activity

import b.c.b.b.h.a.i0

import app.analytics2.AppAnalytics
import app.dialog.UpdateDialog
import app.util.CompassAction

internal class UpdateUrlListener(private val activity: Activity) :
    UpdateDialog.UpdateListener() {
    override fun onUrlSelected(urlSwitch: String) {
        // Passes the fixed package name when i0.e0 is true for urlSwitch, and the URL itself
        // otherwise.
        if (i0.e0(urlSwitch)) i0.r0(
            activity,
            "com.draromex.digital.compass"
        ) else i0.q0(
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
