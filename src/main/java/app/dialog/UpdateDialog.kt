package app.dialog

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ui.anim.CompassDialog
import app.ui.binding.UpdateDialogBaseBinding
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R

/**
 * A custom dialog for handling app updates, allowing users to choose to update
 * or maybe later.
 *
 * This dialog can also be configured to be a forced update, which prevents
 * users from dismissing it.
 *
 * @property activity The hosting activity, used for providing context.
 * @property strTitle The title of the update information shown to the user.
 * @property strContent A detailed description of the update; supports basic HTML markup.
 * @property forced If true, the dialog cannot be dismissed without updating.
 * @property urlSwitch The URL passed to the listener when the user chooses to update.
 */
internal class UpdateDialog(
    activity: Activity,
    @JvmField
    var strTitle: String = "",
    @JvmField
    var strContent: String = "",
    @JvmField
    var forced: Boolean = false,
    @JvmField
    var urlSwitch: String = ""
) : CompassDialog(activity), TouchListener {

    /**
     * Nullable copy of the constructor activity, kept apart from the dialog's own context.
     */
    @JvmField
    var activity: Activity? = activity

    /**
     * Holds the binding instance for accessing views within the dialog's layout.
     * This is `lateinit` because it's initialized in the constructor block, right after `super()` is called.
     */
    lateinit var mBinding: UpdateDialogBaseBinding

    /**
     * A listener to receive a callback when the user chooses to update.
     */
    abstract class UpdateListener {
        /**
         * Called when the user clicks the "Update" button.
         *
         * @param url The URL from which the update can be retrieved.
         * This is the URL that was passed to the UpdateDialog constructor.
         */
        abstract fun onUrlSelected(url: String)
    }

    /**
     * When null, tapping update only dismisses a non-forced dialog; nothing else happens.
     */
    @JvmField
    var onUpdateClickListener: UpdateListener? = null


        /**
         * The constructor for the UpdateDialog.
         *
         * @param activity The hosting activity.
         * @param strTitle
         *          The dialog title.
         * @param strContent
         *          The dialog body content; supports basic HTML markup.
         * @param forced
         *          Whether the update is mandatory and the dialog is non-dismissible.
         * @param urlSwitch
         *          The update link passed to the listener on update.
         */

    init {
        // Inflate the layout.
        this.mBinding = UpdateDialogBaseBinding.inflate(LayoutInflater.from(context))
        // Views are wired only after the content view is set, so every lookup below goes through
        // mBinding.
        setContentView(mBinding.root)

        // Cap the content height to half of the screen height.
        mBinding.tvUpdateContent
            .setMaxHeight(AppPrefs.getDisplayMetrics().heightPixels / 2)
        // Both text views route touch-up through onTouchUp on this dialog, which matches on view
        // id.
        mBinding.tvUpdate
            .setOnTouchListener(
                TouchFeedbackListener(NetworkUtils.getInstance(),
                TouchState(
                    NetworkUtils.getInstance(), mBinding.tvUpdate, this
                )
            ))
        mBinding.tvLater
            .setOnTouchListener(
                TouchFeedbackListener(NetworkUtils.getInstance(),
                TouchState(
                    NetworkUtils.getInstance(), mBinding.tvLater, this
                )
            ))

        // forced is read here only once, at construction. Changing it later leaves cancelability
        // and tvLater visibility unchanged, while onTouchUp still reads the current value. A
        // forced dialog hides tvLater and cannot be cancelled by back or outside touch.
        if (this.forced) {
            this.setCancelable(false)
            mBinding.tvLater.visibility = View.GONE
        } else {
            this.setCancelable(true)
            mBinding.tvLater.visibility = View.VISIBLE
        }


        // Populate body (HTML-capable) if provided; prefer newer API path on >= Nougat.
        if (!AppPrefs.isEmpty(strContent)) {
            // FROM_HTML_MODE_LEGACY on N and above keeps the same rendering as the one-argument
            // call used below N.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.tvUpdateContent.text = Html.fromHtml(strContent, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                mBinding.tvUpdateContent.text = Html.fromHtml(strContent)
            }
        }

        // Populate title if provided.
        if (!AppPrefs.isEmpty(strTitle)) {
            // Without a title, tvUpdateTitle keeps whatever text the layout defines.
            mBinding.tvUpdateTitle.text = strTitle
        }


    }

    // TouchListener
    override fun onTouchUp(v: View?, event: MotionEvent?) {
        when (v?.id) {
            // A forced dialog stays open after the tap, so the user can only proceed by updating.
            // A non-forced one closes before the listener gets urlSwitch.
            R.id.tv_update -> {
                // Dismiss unless the update is forced.
                if (!forced) {
                    dismiss()
                }
                // Forward URL to listener if set.
                onUpdateClickListener?.onUrlSelected(urlSwitch)
            }
            R.id.tv_later -> {
                dismiss()
            }
        }
    }
}
