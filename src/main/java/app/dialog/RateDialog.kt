/*
 * Runs a cancelable rating dialog with three choices (heart, sad, smile), an exit icon and an OK
 * button, all reporting touches to onTouchUp. selectedRating is the state shared between the
 * choice buttons and OK: a choice clears all three icons through updateRatingIcons and then
 * highlights the chosen one, and OK reads the stored value to pick the outcome. A heart rating
 * stores IS_SUBMIT_RATE in AppPrefs and opens the app page, while a sad or smile rating dismisses
 * and starts an e-mail intent, or shows a message when no app can take it.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.StringIds
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.ui.anim.CompassDialog
import app.ui.binding.RateDialogBaseBinding
import app.util.MessageFormatter
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R

class RateDialog(activity: Activity) : CompassDialog(activity), TouchListener {
    lateinit var binding: RateDialogBaseBinding
    /**
     * Holds 0 for sad, ratingSmile (1) or ratingHeart (2); init sets it to ratingHeart, so
     * pressing OK without choosing follows the heart path.
     */
    var selectedRating = 0
    val ratingSmile = 1
    val ratingHeart = 2

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Unlike the error dialogs, this one closes on back or an outside tap, and no rating is
        // stored then.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rate, null, false)
        setContentView(binding.root)

        // Route touches on the rating buttons, the exit icon and the OK button back to onTouchUp
        val touchHelper = NetworkUtils.getInstance()
        val heartButton = binding.heartButton
        // Each attach call returns a value that becomes the helper for the next button's
        // TouchState, so the buttons are wired as a chain in this order and the OK button gets
        // afterExit, the last link.
        val afterHeart = MessageFormatter.attachTouchToLayout(
            touchHelper, TouchState(touchHelper, heartButton, this), heartButton
        )
        val sadButton = binding.sadButton
        val afterSad = MessageFormatter.attachTouchToLayout(
            afterHeart, TouchState(afterHeart, sadButton, this), sadButton
        )
        val smileButton = binding.smileButton
        val afterSmile = MessageFormatter.attachTouchToLayout(
            afterSad, TouchState(afterSad, smileButton, this), smileButton
        )
        val exitIcon = binding.exitIcon
        val afterExit = MessageFormatter.attachTouchToImage(
            afterSmile, TouchState(afterSmile, exitIcon, this), exitIcon
        )
        val okButton = binding.okButton
        val okState = TouchState(afterExit, okButton, this)
        okButton.setOnTouchListener(TouchFeedbackListener(afterExit, okState))

        binding.exitIcon.resizeView(64)
        binding.heartIcon.resizeView(240)

        binding.sadIcon.resizeView(240)

        binding.smileIcon.resizeView(240)


        selectedRating = ratingHeart
    }

    override fun onTouchUp(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.ic_exit_rate -> dismiss()

            R.id.btn_ic_rate_heart -> {
                selectedRating = ratingHeart
                updateRatingIcons()
                // updateRatingIcons runs first so only the chosen icon keeps its selected
                // drawable; swapping the two calls would reset the choice at once.
                binding.heartIcon.setImageResource(R.drawable.ic_rate_heart)
            }

            R.id.btn_ic_rate_sad -> {
                selectedRating = 0
                updateRatingIcons()
                binding.sadIcon.setImageResource(R.drawable.ic_rate_sad)
            }

            R.id.btn_ic_rate_smile -> {
                selectedRating = ratingSmile
                updateRatingIcons()
                binding.smileIcon.setImageResource(R.drawable.ic_rate_smile)
            }

            R.id.btn_ok -> {
                when (selectedRating) {
                    // The sad choice is stored as plain 0, so it shares this branch with
                    // ratingSmile.
                    0, ratingSmile -> {  // Sad or smile rating: send feedback by e-mail
                        dismiss()

                        val emailTo = arrayOf("feedback@mail.example")
                        val body: String = context.getString(R.string.email_feedback_body)
                        val subject = String.format(body, context.getString(R.string.app_name)) // tieu de email

                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                                m.invoke(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:") // only email apps should handle this
                            putExtra(Intent.EXTRA_EMAIL, emailTo)
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                            putExtra(Intent.EXTRA_TEXT, null as String?)
                        }

                        // resolveActivity returns null when no installed app handles mailto, so
                        // startActivity is only called when some activity can take the intent;
                        // otherwise a message is shown instead.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            context.run {
                                AppPrefs.showMessage(StringIds.install_application_email)
                            }
                        }
                    }

                    ratingHeart -> {  // Heart rating: remember the submission and open the app page
                        // The flag is written before dismiss and before openAppPage, so it is
                        // already stored whatever happens when the page opens.
                        AppPrefs.putBoolean("IS_SUBMIT_RATE", true)
                        dismiss()
                        val appPackageName = context.packageName
                        AppPrefs.openAppPage(context, appPackageName)
                    }
                }
            }
        }
    }

    /**
     * Resets all three rating icons to their unselected drawables; each choice branch then sets
     * the chosen one.
     */
    fun updateRatingIcons() {
        binding.heartIcon.setImageResource(R.drawable.ic_rate_un_heart)
        binding.sadIcon.setImageResource(R.drawable.ic_rate_un_sad)
        binding.smileIcon.setImageResource(R.drawable.ic_rate_un_smile)
    }
}
