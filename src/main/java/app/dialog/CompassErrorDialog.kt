package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import app.ui.anim.CompassDialog
import app.ui.binding.ErrorMessageBaseBinding
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R

/**
 * A dialog that displays an error message related to compass sensor issues.
 *
 * @param activity A reference to the parent activity, used to set the dialog's owner context.
 */
class CompassErrorDialog(activity: Activity, val onClickExit: () -> Unit) :
    CompassDialog(activity), TouchListener, CompoundButton.OnCheckedChangeListener {
    private var binding: ErrorMessageBaseBinding

    init {

        // Not cancelable, so the close button is the only exit, and it always runs onClickExit.
        this.setCancelable(false)
        this.binding = ErrorMessageBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Apply a touch listener to make the close button clickable.
        binding.closeButton
            .setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.closeButton, this
            )
        ))

        // Resize the error icon.
        binding.icCompassError.resizeView(750, 350)




        // Each toggle writes the preference right away. Unchecking again stores false.
        binding.checkBox.setOnCheckedChangeListener(this)

    }

    /**
     * Handles clicks on dialog buttons.
     *
     * @param v The view that was clicked.
     */
    // TouchListener
    override fun onTouchUp(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.btnClose -> {
                // onClickExit runs before dismiss here, the reverse of ExitDialog's order.
                onClickExit()
                dismiss()



            }
        }
    }

    /**
     * Saves the user's preference when the "do not show again" checkbox is toggled.
     *
     * @param buttonView The checkbox that was toggled.
     * @param isChecked  `true` if the checkbox is checked, `false` otherwise.
     */
    // OnCheckedChangeListener
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Reads checkBox.isChecked, which equals isChecked, so the stored value is the box's
        // current state.
        AppPrefs.putBoolean("KEY_ERROR_COMPASS", binding.checkBox.isChecked)
    }
}
