/*
 * Shows a non-cancelable network error dialog with a single close button; a touch on that button
 * reaches onTouchUp, which dismisses the dialog, and any other view id is ignored. Setup in init
 * keeps a fixed order: inflate through data binding, set the content view, then attach the
 * TouchFeedbackListener to the bound button.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.ui.anim.CompassDialog
import app.ui.binding.InternetDialogBaseBinding
import com.draromex.digital.compass.R

class NetworkErrorDialog(activity: Activity) : CompassDialog(activity), TouchListener {
    lateinit var binding: InternetDialogBaseBinding

    init {
        // Not cancelable, so the close button is the only way to leave this dialog.
        setCancelable(false)

        // Inflate the layout and set up data binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_network_error, null, false)
        setContentView(binding.root)

        // Route touches on the close button back to onTouchUp
        val touchHelper = NetworkUtils.getInstance()
        val closeButton = binding.closeButton
        val closeState = TouchState(touchHelper, closeButton, this)
        closeButton.setOnTouchListener(TouchFeedbackListener(touchHelper, closeState))
        binding.internetIcon.resizeView(800, 250)
    }

    override fun onTouchUp(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btnClose -> this.dismiss()
        }
    }
}
