/*
 * Repeating zoom step run on a handler, changing the maps activity's zoom value by 0.01 per run.
 */
package app.compass.callbacks

import android.os.Handler

import com.draromex.digital.compass.ui.activities.MapsActivity

class ZoomRunnable(private val handler: Handler, private val activity: MapsActivity) : Runnable {
    override fun run() {
        // Reposts itself every 2 ms until its callbacks are removed from the handler.
        handler.postDelayed(this, 2)
        if (activity.zoomingIn) {
            activity.mZoomValue += 0.01f
        } else {
            activity.mZoomValue -= 0.01f
        }
    }
}
