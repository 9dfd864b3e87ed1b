/*
 * Shows a non-cancelable preview of the image at imagePath with view, save and exit buttons, and
 * the preview itself also reacts to touches. Touches reach onTouchUp: the view button and a tap on
 * the preview call onActionListener.viewImage, save calls saveImage, and all four branches dismiss
 * the dialog. The caller must assign onActionListener before those touches, since it is lateinit
 * and read without a check.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import ads.core.TouchListener
import ads.core.handler.DrawableIds
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.ui.anim.CompassDialog
import app.ui.binding.ShareImageDialogBaseBinding
import app.util.MessageFormatter
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R

class ShareImageDialog(var activity: Activity, var imagePath: String?) :
    CompassDialog(activity), TouchListener {

    lateinit var binding: ShareImageDialogBaseBinding

    /**
     * Implemented by the caller to act on the path; onTouchUp only calls it with a non-null path.
     */
    interface ShareActionListener {
        fun viewImage(imagePath: String)
        fun saveImage(imagePath: String)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * right after construction and before the dialog is shown.
     */
    lateinit var onActionListener: ShareActionListener

    init {
        setCancelable(false)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_img, null, false)
        setContentView(binding.root)

        // Load the image into the preview
        AppPrefs.loadImage(activity, binding.imageView, imagePath, DrawableIds.zensaria_bg_null, DrawableIds.zensaria_bg_null)
        binding.btnExit.resizeView(64)

        binding.imageView.resizeView(300, 500)

        // Route touches on the buttons and the preview back to onTouchUp
        val viewHelper = NetworkUtils.getInstance()
        val btnView = binding.btnView
        val viewState = TouchState(viewHelper, btnView, this)
        btnView.setOnTouchListener(TouchFeedbackListener(viewHelper, viewState))

        val exitHelper = NetworkUtils.getInstance()
        val btnExit = binding.btnExit
        // The value returned by attachTouchToImage becomes the helper for the save button, so the
        // exit button must be wired before save.
        val afterExit = MessageFormatter.attachTouchToImage(
            exitHelper, TouchState(exitHelper, btnExit, this), btnExit
        )
        val btnSave = binding.btnSave
        val saveState = TouchState(afterExit, btnSave, this)
        btnSave.setOnTouchListener(TouchFeedbackListener(afterExit, saveState))

        val imageHelper = NetworkUtils.getInstance()
        val imageView: View = binding.imageView
        val imageState = TouchState(imageHelper, imageView, this)
        imageView.setOnTouchListener(TouchFeedbackListener(imageHelper, imageState))
    }

    override fun onTouchUp(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btn_view -> {
                // With a null imagePath the callback is skipped but the dialog still dismisses.
                imagePath?.let { onActionListener.viewImage(it) }
                this.dismiss()
            }

            R.id.btn_exit -> {
                this.dismiss()
            }

            R.id.btn_save -> {
                imagePath?.let { onActionListener.saveImage(it) }
                this.dismiss()
            }

            R.id.imageView -> {
                imagePath?.let { onActionListener.viewImage(it) }
                this.dismiss()
            }
        }
    }
}
