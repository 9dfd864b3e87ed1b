package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ads.AdManager
import app.ui.binding.ExitAppDialogBaseBinding
import app.util.handler.HandlerUtil
import app.util.handler.MessageCallback
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import com.draromex.digital.compass.R

/**
 * A dialog that asks the user if they want to exit the app.
 * It loads an ad into the ads container and toggles the exit image through a [BannerListener].
 *
 * @property activity The activity from which the dialog is invoked.
 */
class ExitDialog(
    @JvmField var activity: Activity,
    val onClickExit: () -> Unit
) : Dialog(activity, R.style.ThemeDialogExit), TouchListener {

    /** The tag passed to the ad manager when the dialog is detached. */
    private var tag: String = ""

    /** The binding instance for the dialog's layout. */
    lateinit var binding: ExitAppDialogBaseBinding
    /**
     * Handles clicks on the "Exit" and "Cancel" buttons.
     *
     * @param v The view that was clicked.
     */
    override fun onTouchUp(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.txtExit -> {
                // The dialog closes before onClickExit runs.
                dismiss()
                onClickExit()
            }

            R.id.txtCancel -> {
                dismiss()
            }
        }
    }

    /** Gets called when the dialog is detached from the window, used to release the ads for [tag]. */
    override fun onDetachedFromWindow() {
        // Releases the ads kept under tag before the window goes away.
        AdManager.getInstance().release(tag)
        super.onDetachedFromWindow()
    }


    init {

        // Must come before setContentView; Android rejects window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCancelable(true)
        // Tapping outside also closes the dialog, going through onDetachedFromWindow like any
        // dismiss.
        this.setCanceledOnTouchOutside(true)
        binding = ExitAppDialogBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // With no window, the transparent background, full width and bottom gravity are all
        // skipped.
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width and content height, anchored to the bottom by the gravity below.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        // The current time in milliseconds makes the tag differ from one dialog to the next; the ad
        // is loaded and released under it.
        this.tag = "" + System.currentTimeMillis() + kotlin.random.Random.Default.nextInt()
        // Post the ad loader through a handler message.
        val loader = BannerAdLoader(this, binding.llAds, tag, BannerListener(this))
        HandlerUtil.getInstance()
        // Sending the message defers the ad load to a later pass of this thread's looper, after
        // init returns.
        Handler(MessageCallback(loader)).sendEmptyMessage(0)

        binding.exitText.setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.exitText, this
            )
        ))
        binding.cancelText.setOnTouchListener(TouchFeedbackListener(
            NetworkUtils.getInstance(),
            TouchState(
                NetworkUtils.getInstance(), binding.cancelText, this
            )
        ))
    }
}
