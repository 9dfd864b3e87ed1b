/*
 * Shows a non-cancelable GPS error dialog whose close and OK buttons report touches to onTouchUp,
 * which either just dismisses it or runs the caller's onExitClick and then dismisses. The init
 * block inflates the layout through data binding and sets it as the content. It then wires each
 * button with its own TouchState that names this dialog as the listener, so both buttons end up in
 * the same onTouchUp.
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
import app.ui.binding.GpsErrorBaseBinding
import com.draromex.digital.compass.R

class GpsDialog(
    activity: Activity,
    val onExitClick: () -> Unit // Invoked when the OK button is tapped
) : CompassDialog(activity), TouchListener {

    lateinit var binding: GpsErrorBaseBinding

    init {
        // Because the dialog is not cancelable, the back key and outside taps do not close it;
        // only the two buttons handled in onTouchUp do.
        setCancelable(false)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gps, null, false)
        setContentView(binding.root)

        // Route touches on the close and OK buttons back to onTouchUp
        val closeHelper = NetworkUtils.getInstance()
        val closeButton = binding.closeButton
        val closeState = TouchState(closeHelper, closeButton, this)
        closeButton.setOnTouchListener(TouchFeedbackListener(closeHelper, closeState))

        val okHelper = NetworkUtils.getInstance()
        val okButton = binding.okButton
        val okState = TouchState(okHelper, okButton, this)
        okButton.setOnTouchListener(TouchFeedbackListener(okHelper, okState))

        binding.gpsIcon.resizeView(150)
    }

    override fun onTouchUp(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btnClose -> this.dismiss() // Dismiss the dialog
            R.id.btn_ok -> {
                // The callback runs before dismiss, so the caller's exit action starts while the
                // dialog is still showing.
                onExitClick()
                dismiss()
            }
        }
    }
}
