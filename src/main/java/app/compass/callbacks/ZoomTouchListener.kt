package app.compass.callbacks

import android.view.MotionEvent
import android.view.View

import com.draromex.digital.compass.R
import com.draromex.digital.compass.ui.activities.MapsActivity

/**
 * Press-and-hold zoom: down starts a repeating ZoomRunnable, and up (or a cancel, when a parent
 * takes the gesture) stops it.
 */
class ZoomTouchListener(private val activity: MapsActivity) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val viewId = v.id
        val action = event.action

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                when (viewId) {
                    R.id.ic_zoom -> {
                        activity.zoomingIn = true
                        // zoomingIn tells the runnable the direction: true zooms in, false zooms
                        // out.
                        activity.delayHandler.postDelayed(
                            ZoomRunnable(activity.delayHandler, activity), 3
                        )
                        activity.moveCamera(-activity.displayedHeading)
                    }
                    R.id.ic_zoom_out -> {
                        activity.zoomingIn = false
                        activity.delayHandler.postDelayed(
                            ZoomRunnable(activity.delayHandler, activity), 3
                        )
                        activity.moveCamera(-activity.displayedHeading)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Removes every callback and message on delayHandler, not only the zoom runnable.
                activity.delayHandler.removeCallbacksAndMessages(null)
            }
        }
        // Always consumes the event, since returning false on down would stop the later up from
        // arriving.
        return true
    }
}
