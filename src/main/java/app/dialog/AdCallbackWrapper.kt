package app.dialog

import app.ads.control.VisibilityCallback
import ads.core.AdCallback
import ads.core.AdProvider

/**
 * A wrapper for [AdCallback] that adapts a [VisibilityCallback]
 * to be used as a standard ad callback.
 *
 * This class is designed to handle the lifecycle of an ad and notify a
 * [VisibilityCallback] of ad state changes. It specifically handles the
 * scenario where an ad shows successfully and, conversely, when an ad
 * fails to show.
 *
 * @property listener An optional [VisibilityCallback] object to be notified of ad state changes.
 *                    If `null`, no action is taken.
 */
internal class AdCallbackWrapper(
    /**
     * An optional [VisibilityCallback] object to be notified of ad state changes.
     * If `null`, no action is taken.
     */
    private val listener: VisibilityCallback?
) : AdCallback() {
    /**
     * Called when an ad is loaded.
     */
    override fun onLoaded() {
        // No action needed on load.
    }

    /**
     * Called when an ad has been shown successfully.
     *
     * @param from The provider that served the ad.
     */
    override fun onShown(from: AdProvider) {
        // A shown ad maps to onDismiss, which in BannerListener reveals the ad container and hides
        // the fallback.
        listener?.onDismiss()
    }

    /**
     * Called when an ad fails to show.
     */
    override fun onFailed() {
        // A failed ad maps to onShow, which in BannerListener hides the container and shows the
        // fallback image.
        listener?.onShow()
    }


}
