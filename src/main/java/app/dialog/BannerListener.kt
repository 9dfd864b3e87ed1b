package app.dialog

import android.view.View
import app.ads.control.VisibilityCallback

/**
 * A [VisibilityCallback] implementation that toggles the ads container and the
 * exit image of an [ExitDialog].
 *
 * @property dialog A reference to the [ExitDialog] instance for UI manipulation.
 */
internal class BannerListener(
    /** A reference to the [ExitDialog] instance for UI manipulation. */
    val dialog: ExitDialog
) : VisibilityCallback {

    /**
     * Hides the ads container and shows the exit image.
     */
    override fun onShow() {
        // AdCallbackWrapper calls this when an ad fails, so the exit image stands in for the
        // missing ad.
        dialog.binding.llAds.visibility = View.GONE
        dialog.binding.exitImage.visibility = View.VISIBLE
    }

    /**
     * Shows the ads container and hides the exit image.
     */
    override fun onDismiss() {
        // Called through AdCallbackWrapper once an ad has shown, so the container becomes visible.
        dialog.binding.llAds.visibility = View.VISIBLE
        dialog.binding.exitImage.visibility = View.GONE
    }


}
