/*
 * Shows a saved location's details and lets the user share or copy them. onCreate reads the
 * address, coordinates and a magnetic string from the launching intent. It fills the bound layout
 * with them and keeps the raw coordinates in the latitude and longitude fields. It then gives each
 * of four buttons a TouchFeedbackListener and TouchState holding this activity, so their taps
 * reach onTouchUp, which reads those fields or the displayed text. Back presses go through
 * maybeShowInterstitial before finishing, and onDestroy reports the same sessionId that
 * loadNativeAd received.
 */
package com.draromex.digital.compass.ui.activities

import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ads.control.OnAdStateListener
import app.ui.binding.LayoutBaseBinding
import app.util.formatCoordinates
import app.util.formatLatitude
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import kotlin.random.Random

class LocalActivity : BaseActivity(),TouchListener {
    private lateinit var binding: LayoutBaseBinding
    /**
     * Built once per instance from the creation time in milliseconds plus Random.nextInt(); the same id
     * goes to loadNativeAd and to trackEvent in onDestroy.
     */
    private val sessionId = System.currentTimeMillis().toString() + "" + Random.nextInt()
    /**
     * Set only in onCreate, from the "latitude" extra, with 0.0 when the extra is missing; share
     * and copy-coordinates use these raw doubles, not the formatted text.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Reached through the TouchState objects that onCreate gives this activity to; the branch is
     * picked by the touched view's id, and any other id does nothing.
     */
    override fun onTouchUp(view: View?, e: MotionEvent?) {
        when (view!!.id) {
            R.id.btn_back_Local -> {
                finish()
            }

            R.id.btn_share -> {
                val sendLat = latitude
                val sendLon = longitude
                val shareBody =
                    "http://maps.google.com/maps?saddr=" + sendLat.toString() + "," + sendLon.toString()


                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

                // The chooser lets the user pick the target app on each share.
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }

            R.id.btn_copy -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val txt_address = getString(R.string.txt_address)
                val txt_latitude = getString(R.string.txt_latitude)
                val txt_longitude = getString(R.string.txt_longitude)
                val txt_magnetic = getString(R.string.txt_magnetic)
                // Copies what is on screen rather than the fields, so the coordinates appear in
                // their formatted form; each label is followed by a colon and spaces, lines are
                // joined by '\n', and there is no trailing newline.
                val s = buildString {
                    append(txt_address)
                    append(":        ")
                    append(binding.addressText.text).append('\n')
                    append(txt_latitude)
                    append(":        ")
                    append(binding.latitudeText.text).append('\n')
                    append(txt_longitude)
                    append(":        ")
                    append(binding.longitudeText.text).append('\n')
                    append(txt_magnetic)
                    append(":        ")
                    append(binding.magneticText.text)
                }
                val clip: ClipData = ClipData.newPlainText("16842753", s)
                clipboard.setPrimaryClip(clip)
                AppPrefs.showMessage(R.string.done_copy)
            }

            R.id.btn_copy_lat -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Unlike btn_copy, this copies the raw doubles, e.g. "48.5, 2.25", and shows the
                // same text in a short toast.
                val clip: ClipData = ClipData.newPlainText("16842753", "$latitude, $longitude")
                clipboard.setPrimaryClip(clip)

                Toast.makeText(AppPrefs.appContext, "$latitude, $longitude", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onBackPressed() {
        maybeShowInterstitial(1, object : OnAdStateListener {
            override fun onAdStateChanged(absorbed: Boolean) {
                // finish is reached only inside this callback, so the screen stays open until
                // maybeShowInterstitial calls back; preloadAd runs first only when absorbed is
                // true.
                if (absorbed) {
                    preloadAd()
                }
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before loadNativeAd and the listener setup below, since both use
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local)

        loadNativeAd(binding.llAdsInfo, sessionId, null)

        val intent = intent
        // With no intent, latitude and longitude stay 0.0 and the text views keep their layout
        // contents.
        if (intent != null) {
            val address = intent.getStringExtra("address")
            // A missing string extra gives null, which leaves that text view empty; a missing
            // coordinate becomes 0.0.
            latitude = intent.getDoubleExtra("latitude", 0.0)
            longitude = intent.getDoubleExtra("longitude", 0.0)
            val magnetic = intent.getStringExtra("Magnetic")
            binding.magneticText.text = magnetic
            binding.addressText.text = address
            binding.latitudeText.text = formatLatitude(latitude)
            // The second line of formatCoordinates is the longitude with its E/W letter.
            binding.longitudeText.text = formatCoordinates(latitude, longitude).substringAfter('\n')
        }

        // Each button gets touch feedback that dispatches its taps to onTouchUp
        val backTouch = NetworkUtils.getInstance()
        binding.btnBackLocal.setOnTouchListener(
            TouchFeedbackListener(
                backTouch,
                TouchState(backTouch, binding.btnBackLocal, this)
            )
        )

        val shareTouch = NetworkUtils.getInstance()
        binding.btnShare.setOnTouchListener(
            TouchFeedbackListener(
                shareTouch,
                TouchState(shareTouch, binding.btnShare, this)
            )
        )

        val copyTouch = NetworkUtils.getInstance()
        binding.btnCopy.setOnTouchListener(
            TouchFeedbackListener(
                copyTouch,
                TouchState(copyTouch, binding.btnCopy, this)
            )
        )

        val copyLatTouch = NetworkUtils.getInstance()
        binding.btnCopyLat.setOnTouchListener(
            TouchFeedbackListener(
                copyLatTouch,
                TouchState(copyLatTouch, binding.btnCopyLat, this)
            )
        )

        resizeView(binding.btnBackLocal, 150)
        resizeView(binding.icCopy, 64)
        resizeView(binding.icShare, 64)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, with the sessionId that onCreate passed to loadNativeAd.
        trackEvent(sessionId)
        super.onDestroy()
    }
}
