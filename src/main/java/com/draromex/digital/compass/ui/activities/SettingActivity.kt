/*
 * Runs the settings screen: two switches for the magnetic and location settings stored in
 * AppPrefs, a rate dialog, share and store links, a remove-ads panel and the app's version label.
 * onCreate binds the layout, loads a native ad under sessionId, attaches touch listeners that
 * report back to onTouchUp, sizes the views and builds the rate dialog. onTouchUp picks a branch
 * from the touched view's id, while onResume reloads both switches from AppPrefs so the screen
 * matches the stored values. toggleLocation may ask for permissions with request code 1555, and
 * onRequestPermissionsResult finishes that flow. The same sessionId that loads the ad is passed to
 * trackEvent in onDestroy.
 */
package com.draromex.digital.compass.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.ads.control.VisibilityCallback
import app.ui.binding.SettingsBinding
import app.compass.callbacks.CloseDialogClickListener
import app.dialog.RateDialog
import app.util.handler.PermissionHelper
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import kotlin.random.Random
import java.util.ArrayList

/**
 * Implements TouchListener so that each TouchState built in onCreate can call onTouchUp with the
 * view that was touched.
 */
class SettingActivity : BaseActivity(), TouchListener {

    /**
     * Set in onCreate before anything else reads it; every handler reads switches and panels
     * through it, so none may run before setContentView.
     */
    lateinit var binding: SettingsBinding

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Built once per instance by joining the current time in milliseconds and a random Int as
     * strings; for example, "123" and -42 give "123-42".
     */
    val sessionId = System.currentTimeMillis().toString() + Random.Default.nextInt()

    /**
     * Created once in onCreate and reused by every tap on the rate button.
     */
    lateinit var rateDialog: RateDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // The callback changes the visibility of llAdsSetting, the container the ad is loaded
        // into, when the ad reports show and dismiss.
        loadNativeAd(binding.llAdsSetting, sessionId, object : VisibilityCallback {
            override fun onShow() {
                binding.llAdsSetting.visibility = View.GONE

            }

            override fun onDismiss() {
                binding.llAdsSetting.visibility = View.VISIBLE
            }

        })

        // Each tappable view reports its touches back to onTouchUp
        NetworkUtils.getInstance().let { handler ->
            binding.btnFeedback.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnFeedback, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnRate.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnRate, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnSettingMagnetic.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnSettingMagnetic, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnShare.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnShare, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnBackSetting.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnBackSetting, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnSettingLocation.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnSettingLocation, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.swMagnetic.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.swMagnetic, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.swLocation.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.swLocation, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.imgBanner.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.imgBanner, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.txtTryNow.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.txtTryNow, this)))
        }
        NetworkUtils.getInstance().let { handler ->
            binding.btnBackRemoveAds.setOnTouchListener(TouchFeedbackListener(handler, TouchState(handler, binding.btnBackRemoveAds, this)))
        }

        // scaleView takes one number per view and resizeView takes two, so each view's size comes
        // only from these literal values.
        scaleView(binding.icSettingRate, 64)
        scaleView(binding.icSettingShow, 64)
        scaleView(binding.icSettingUse, 64)
        scaleView(binding.icSettingFeedback, 64)
        scaleView(binding.icSettingShare, 64)
        scaleView(binding.btnBackSetting, 150)
        resizeView(binding.imgBanner, 1024, 281)
        resizeView(binding.icRmAds, 830, 640)
        scaleView(binding.btnBackRemoveAds, 64)

        rateDialog = RateDialog(this)

        // The looked-up versionName is appended to the localized label with no separator; a
        // NameNotFoundException only prints its stack trace and leaves the text as it is.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val version = packageInfo.versionName
            binding.versionText.text = getString(R.string.txt_version) + version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


    }

    override fun onDestroy() {
        // Runs before super.onDestroy so that it reports the same sessionId that was used when the
        // ad was loaded.
        trackEvent(sessionId)
        super.onDestroy()

    }

    override fun onTouchUp(view: View, event: MotionEvent) {
        // Every branch below, including back, is skipped while isClickAllowed() returns false.
        if (!isClickAllowed()) return
        // A settings row and its switch share one branch, so touching either one toggles the same
        // setting; ids with no branch do nothing.
        when (view.id) {
            R.id.btn_back_setting -> {
                finish()
            }
            R.id.btn_feedback -> {
                // Any exception from startActivity, for example when no app can open the store
                // link, is printed and ignored.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Studio")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btn_rate -> {
                // Until IS_SUBMIT_RATE is true, IS_FIRST_SHOW_RATE is cleared and the in-app
                // dialog is shown; after that, AppPrefs.rateApp is called with this package name
                // instead.
                val isSubmitRate = AppPrefs.getBoolean("IS_SUBMIT_RATE", false)
                if (!isSubmitRate) {
                    AppPrefs.putBoolean("IS_FIRST_SHOW_RATE", false)
                    rateDialog.show()
                } else {
                    AppPrefs.rateApp(this, packageName)
                }
            }
            R.id.btn_share -> {
                // The link ends in this app's packageName, so the shared text always names the
                // installed app.
                val appLink = "https://play.google.com/store/apps/details?id=$packageName"

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, appLink)
                startActivity(intent)
            }
            R.id.btn_setting_magnetic, R.id.sw_magnetic -> {
                toggleMagnetic()
            }
            R.id.btn_setting_location, R.id.sw_location -> {
                toggleLocation()
            }
            R.id.img_banner, R.id.txt_try_now -> {
                // The banner and its try-now text both show the remove-ads panel, and only its own
                // back button hides it again.
                binding.removeAds.visibility = View.VISIBLE
            }
            R.id.btn_back_remove_ads -> {
                binding.removeAds.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Both settings default to true when nothing is stored. Reading them on every resume keeps
        // the switches in step with AppPrefs when the user comes back from another screen or the
        // permission dialog.
        binding.swMagnetic.isChecked = AppPrefs.getBoolean("SW_MAGNETIC", true)
        binding.swLocation.isChecked = AppPrefs.getBoolean("SW_LOCATION", true)
    }

    /**
     * Flips the switch and writes the new state under SW_MAGNETIC, so the view and the stored
     * value stay equal.
     */
    fun toggleMagnetic() {
        if (binding.swMagnetic.isChecked) {
            binding.swMagnetic.isChecked = false
            AppPrefs.putBoolean("SW_MAGNETIC", false)
        } else {
            binding.swMagnetic.isChecked = true
            AppPrefs.putBoolean("SW_MAGNETIC", true)
        }
    }

    /**
     * Either fine or coarse permission is enough. With neither, permissions are requested. With
     * one granted, the switch flips only while the network is available; without a network it is
     * forced off and an error dialog appears.
     */
    fun toggleLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissionsNeeded = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Below API 23 nothing is requested here, and the switch keeps its state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val listPermissionsNeeded = ArrayList<String>()
                // Example: both are missing, fine has a rationale and coarse has none, so the list
                // becomes fine, coarse, coarse, and all three go into one request.
                for (permission in permissionsNeeded) {
                    // A missing permission without a rationale to show is added a second time
                    val canAsk = if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(permission)
                        shouldShowRequestPermissionRationale(permission)
                    } else {
                        true
                    }
                    if (!canAsk) {
                        listPermissionsNeeded.add(permission)
                    }
                }
                if (listPermissionsNeeded.size > 0) {
                    // 1555 is the request code that onRequestPermissionsResult matches to handle
                    // the user's answer.
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), 1555)
                }
            }
        } else if (NetworkUtils.getInstance().isNetworkAvailable(this)) {
            if (binding.swLocation.isChecked) {
                binding.swLocation.isChecked = false
                AppPrefs.putBoolean("SW_LOCATION", false)
            } else {
                binding.swLocation.isChecked = true
                AppPrefs.putBoolean("SW_LOCATION", true)
            }
        } else {
            binding.swLocation.isChecked = false
            AppPrefs.putBoolean("SW_LOCATION", false)
            showNetworkError()
        }
    }
    /**
     * Each call builds a new untitled dialog from dialog_network_error, puts the localized message
     * in tvMessage and hands the dialog to a CloseDialogClickListener on btnClose.
     */
    fun showNetworkError() {
        val message = getString(R.string.message_network_not_available)
        val network_dialog = Dialog(this)
        network_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        network_dialog.setContentView(R.layout.dialog_network_error)
        val msg = network_dialog.findViewById<TextView>(R.id.tvMessage)
        msg.text = message
        val btnClose = network_dialog.findViewById<TextView>(R.id.btnClose)
        btnClose.setOnClickListener(CloseDialogClickListener(network_dialog))
        network_dialog.show()
    }

    /**
     * Matches the shouldShowRequestPermissionRationale call below, which exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1555 -> {
                // Only the coarse permission decides the outcome, whatever the other results are.
                // If it is granted with a network, location is switched on; without a network only
                // the error dialog is shown and the switch is not changed.
                val granted =
                    PermissionHelper.isPermissionGranted(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                if (granted) {
                    if (NetworkUtils.getInstance().isNetworkAvailable(this)) {
                        binding.swLocation.isChecked = true
                        AppPrefs.putBoolean("SW_LOCATION", true)
                    } else {
                        showNetworkError()
                    }
                    return
                }

                // After a denial, a false rationale is taken to mean the user can no longer be
                // asked, so the app settings are opened. Otherwise showPermissionDenied is called
                // with the same request code, 1555.
                val rationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                if (!rationale) {
                    PermissionHelper.openAppSettings(this, packageName)
                    return
                }

                PermissionHelper.showPermissionDenied(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    1555,
                    false
                )
            }
        }
    }
}
