package app.ui.anim

import ads.core.Action
import ads.core.AdCallback
import app.ads.control.VisibilityCallback
import com.draromex.digital.compass.base.BaseActivity

/**
 * A failed ad calls the listener's onShow, and a shown ad calls onDismiss. With a null listener,
 * nothing happens.
 */
class DialogCallback(val activity: BaseActivity, val listener: VisibilityCallback?) : AdCallback() {
    override fun onFailed() {
        listener?.onShow()
    }

    override fun onShown(adType: Action) {
        listener?.onDismiss()
    }

    override fun onLoaded() {}
}
