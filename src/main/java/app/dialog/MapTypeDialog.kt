/*
 * Lets the user pick one of three map types and reports the choice when OK is touched. Each of the
 * four buttons sends its touch-up through TouchFeedbackListener and TouchState back to onTouchUp
 * on this dialog. A type button stores its code in selectedType and moves the stroke background
 * onto itself, while OK hands selectedType to buttonActionListener and then dismisses.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ui.anim.CompassDialog
import app.ui.binding.MapTypeBaseBinding
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import com.draromex.digital.compass.R

/**
 * A dialog that allows the user to select a map type (Default, Satellite, or Terrain).
 *
 * @property activity The hosting activity, which is used to provide the context.
 */


class MapTypeDialog(activity: Activity) : CompassDialog(activity),
    TouchListener {

    /**
     * Listener interface for map type selection events.
     */
    fun interface OnMapTypeSelectedListener {
        /**
         * Receives the code held in selectedType when OK is touched, so it is 1, 2 or 3.
         */
        fun onModeSelected(mode: Int)
    }

    /**
     * Must be assigned before OK is touched, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var buttonActionListener: OnMapTypeSelectedListener

    /**
     * The selected map type: 1 default, 2 terrain, 3 satellite.
     * Defaults to satellite view.
     */
    private var selectedType = 3

    private var binding: MapTypeBaseBinding

    init {
        // Back presses do not cancel the dialog, so it closes through the OK button.
        this.setCancelable(false)
        this.binding = MapTypeBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.defaultButton
            .setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.defaultButton, this
            )
        ))
        binding.satelliteButton
            .setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.satelliteButton, this
            )
        ))
        binding.terrainButton
            .setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.terrainButton, this
            )
        ))
        binding.okButton
            .setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.okButton, this
            )
        ))

        binding.imgDefault.resizeView(239)
        binding.imgSatellite.resizeView(239)
        binding.imgTerrain.resizeView(239)



    }

    /**
     * Type buttons only change selectedType and the highlight, and nothing is reported until OK.
     * If OK is touched first, the listener gets 3.
     */
    override fun onTouchUp(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.btn_default -> {
                selectedType = 1
                // Clearing all three backgrounds first leaves exactly one button stroked after any
                // type tap.
                resetBackgrounds()
                binding.defaultButton
                    .setBackgroundResource(R.drawable.bg_stroke_map_type)
            }
            R.id.btn_satellite -> {
                selectedType = 3
                resetBackgrounds()
                binding.satelliteButton
                    .setBackgroundResource(R.drawable.bg_stroke_map_type)
            }
            R.id.btn_terrain -> {
                selectedType = 2
                resetBackgrounds()
                binding.terrainButton
                    .setBackgroundResource(R.drawable.bg_stroke_map_type)
            }
            R.id.btn_ok -> {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                buttonActionListener.onModeSelected(selectedType)
                dismiss()

            }
        }
    }

    /**
     * Resets the background of all map type selection buttons to null,
     * removing any "selected" state styling.
     */
    private fun resetBackgrounds() {
        binding.defaultButton.background = null
        binding.satelliteButton.background = null
        binding.terrainButton.background = null
    }
}
