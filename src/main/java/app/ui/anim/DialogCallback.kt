/*
 * Passes an ad's failed and shown results on to an optional visibility listener; with a null
 * listener, and on load, nothing happens.
 */
package app.ui.anim

import ads.core.AdCallback
import ads.core.AdProvider
import app.ads.control.VisibilityCallback
import com.draromex.digital.compass.base.BaseActivity

class DialogCallback(val activity: BaseActivity, val listener: VisibilityCallback?) : AdCallback() {
    override fun onFailed() {
        listener?.onShow()
    }

    override fun onShown(adType: AdProvider?) {
        listener?.onDismiss()
    }

    override fun onLoaded() {}
}
