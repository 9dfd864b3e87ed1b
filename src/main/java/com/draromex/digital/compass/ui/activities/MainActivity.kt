/*
 * Runs the main compass screen. Two sensor listeners report heading and field strength: the
 * heading becomes targetAngle, and the field strength fills a text readout. A 25 ms main-thread
 * tick eases currentAngle toward targetAngle and turns either the dial or the needle. Location
 * arrives from a bound service through a local broadcast receiver, which stores the coordinates
 * and fills the labels from a background geocoder lookup. Toolbar taps reach onTouchUp, mostly
 * behind an interstitial callback, and lead to screens or to permission requests whose answers
 * come back to onRequestPermissionsResult by request code. onStart, onResume and onCreate start
 * the sensors, binding, receiver and tick, and onPause, onStop and onDestroy stop them.
 */
package com.draromex.digital.compass.ui.activities

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.control.AdManager
import app.analytics2.CacheSettings
import app.ads.control.OnAdStateListener
import app.compass.callbacks.AppSettingsClickListener
import app.compass.callbacks.DismissDialogListener
import app.compass.callbacks.ExitAppAction
import app.compass.callbacks.LocationServiceRestartCallback
import app.compass.callbacks.LocationUpdatesRequestCallback
import app.compass.callbacks.MainActivityRefreshCallback
import app.compass.callbacks.OpenLocationSettingsAction
import app.compass.callbacks.SensorRotationRunnable
import app.dialog.CompassErrorDialog
import app.dialog.ExitDialog
import app.dialog.GpsDialog
import app.dialog.NetworkErrorDialog
import app.dialog.RateDialog
import app.dialog.ShareImageDialog
import app.ui.binding.CompassMainBaseBinding
import app.update.UpdateCheckListener
import app.update.UpdateCheckRunnable
import app.update.UpdateChecker
import app.util.CompassAction
import app.util.PhotoStorage
import app.util.formatCoordinates
import app.util.shareImage
import app.util.handler.HandlerUtil
import app.util.handler.PermissionHelper
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import adsettings.AdsConfigStore
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import com.draromex.digital.compass.compass_utils.SOTWFormatter
import com.draromex.digital.compass.compass_utils.SensorListener
import com.draromex.digital.compass.compass_utils.SensorListenerCompass
import com.draromex.digital.compass.ui.fragments.ThemeFragment
import partner.admob.AppOpenAdsUtils
import java.io.File
import java.util.Locale
import kotlin.math.abs

/**
 * Takes button touches through TouchListener, readings from both sensor listener interfaces, and
 * the reverse-mode checkbox through OnCheckedChangeListener.
 */
class MainActivity : BaseActivity(), TouchListener, SensorListener.OnValueChangedListener,
        SensorListenerCompass.OnValueChangedListenerCompass, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned first thing in onCreate; every view access goes through it, so anything that runs
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CompassMainBaseBinding

    /**
     * Built, wired and initialised in onCreate, then started and stopped only through startSensors
     * and stopSensors.
     */
    var sensorListener: SensorListener? = null
    /**
     * Supplies the heading that onMagneticFieldChangedCompas turns into targetAngle.
     */
    var compassSensor: SensorListenerCompass? = null
    /**
     * Set by the key button. While it is true, startSensors does nothing, so onStart and onResume
     * cannot restart sensors the user switched off.
     */
    var sensorsStopped = false

    lateinit var dialogExitApp: ExitDialog
    /**
     * Zero until LocationReceiver stores a fix, and passed as an extra to the local and map
     * screens.
     */
    var longitude = 0.0
    var latitude = 0.0
    /**
     * Stays empty until the geocoder returns at least one address.
     */
    var address = ""
    /**
     * True while the key button has the sensors switched off; each key tap flips it.
     */
    var keyToggled = false

    /**
     * The last angle handed to rotateNeedle. The next animation starts from its negation, so each
     * animation picks up where the previous one ended.
     */
    var currentAzimuth = 0.0f
    var formatter: SOTWFormatter? = null
    lateinit var shareImageDialog: ShareImageDialog

    /**
     * Caps the step that one tick of rotationRunnable may take toward the target, in degrees.
     */
    val angleThreshold = 1f
    /**
     * The eased heading. The +720 and % 360 in the tick keep it in [0, 360).
     */
    var currentAngle = 0f
    /**
     * Set by every permission result and consumed by the next onResume, which then calls
     * showCompassErrorDialog.
     */
    private var pendingPermissionResult = false
    /**
     * While true, onResume replays lastRequestCode through onRequestPermissionsResult. A grant
     * made outside the app, such as in system settings, is then acted on. Each grant branch clears
     * it.
     */
    @JvmField var awaitingPermission = false
    /**
     * -1 until the first permission result. A replay with -1 matches none of the three handled
     * codes.
     */
    private var lastRequestCode = -1
    /**
     * Target rotation angle for compass.
     */
    private var targetAngle = 0f

    /**
     * Accelerate interpolator for smooth compass rotation.
     */
    lateinit var interpolator: AccelerateInterpolator

    /**
     * Shown by the local button when neither the gps nor the network provider is enabled.
     */
    lateinit var openGpsDialog: GpsDialog
    /**
     * Read first by rotationRunnable. When it is true, the tick returns without posting itself
     * again, which ends the tick chain.
     */
    var rotationPaused = false
    /**
     * Built once per instance from the clock and a random int. It goes to loadBannerAd and to
     * trackEvent in onDestroy.
     */
    val sessionId = "" + System.currentTimeMillis() + kotlin.random.Random.nextInt()
    lateinit var rateDialog: RateDialog
    lateinit var locationErrorDialog: NetworkErrorDialog
    lateinit var compassErrorDialog: CompassErrorDialog
    /**
     * Keeps the compass error dialog to at most one showing per activity instance.
     */
    private var compassErrorShown = false
    /**
     * Mirrors the checkbox. It selects which view turns (needle when true, dial when false) and
     * the sign of the angle passed to rotateNeedle.
     */
    var reverseCompass = false

    /**
     * One-shot flag. It is cleared either when the tick schedules a location request or when
     * onResume schedules a service restart, so only one of the two is posted.
     */
    private var shouldRequestLocation = true

    init {
        shouldRequestLocation = true
    }

    /**
     * The background loads on its own. Dial and needle load only as a pair; if either link is
     * null, both keep their current images.
     */
    fun applyLinkImages(
            linkBackground: String?,
            linkCompass: String?,
            linkPointer: String?
    ) {
        linkBackground?.let {
            AppPrefs.loadImage(this, mBinding.imgBackground, it)
        }
        if (linkCompass != null && linkPointer != null) {
            AppPrefs.loadImage(this, mBinding.clockFace, linkCompass)
            AppPrefs.loadImage(this, mBinding.needle, linkPointer)
        }
    }

    /**
     * Passes the last stored location and whatever valueText shows, which may be the shut-down
     * string instead of a µT value.
     */
    fun openLocalActivity() {
        val intent = Intent(this, LocalActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        intent.putExtra("Magnetic", mBinding.valueText.text.toString())
        startActivity(intent)
    }

    /**
     * Checks the network before opening the map. Without a network it shows the error dialog, so
     * the caller needs no check of its own.
     */
    fun openMapActivity() {
        if (NetworkUtils.getInstance().isNetworkAvailable(this)) {
            val intent = Intent(this, MapsActivity::class.java)
            intent.putExtra("address", address)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("Magnetic", mBinding.valueText.text.toString())
            startActivity(intent)
        } else {
            showLocationErrorDialog()
        }
    }

    /**
     * Used after a denial when no rationale should be shown, when the system will not show its
     * prompt again. The dialog cannot be cancelled: Settings opens app settings, and Cancel
     * dismisses it. It is skipped while finishing so no dialog is attached to a closing window.
     */
    fun showPermissionDeniedDialog(context: Context) {
        val onSettingsClickListener =
                AppSettingsClickListener(
                        context,
                        this
                )
        val onDismissListener = DismissDialogListener.INSTANCE
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(R.string.message_permission_denied_remember)
            builder.setPositiveButton(R.string.text_button_setting, onSettingsClickListener)
            builder.setNegativeButton(R.string.text_button_cancel, onDismissListener)
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Fades animPhoto from opaque to transparent over 300 ms. The screenshot is taken in the
     * listener's onAnimationEnd, after the view is hidden, so the flash is not in the picture.
     */
    fun startScreenshotAnimation() {
        val alphaAnimation = AlphaAnimation(1.0F, 0.0F)
        val animationHelper: AnimationListener =
                ScreenshotAnimationListener(
                        mBinding.animPhoto
                )
        mBinding.animPhoto.visibility = View.VISIBLE
        alphaAnimation.duration = 300L
        alphaAnimation.setAnimationListener(
                animationHelper
        )
        mBinding.animPhoto.startAnimation(alphaAnimation)
    }

    /**
     * Missing keys read as null, and applyLinkImages then leaves the matching views unchanged.
     */
    fun loadLinkImages() {
        val linkBackground = AppPrefs.getString("LINK_BACKGROUND", null)
        val linkCompass = AppPrefs.getString("LINK_COMPASS", null)
        val linkPointer = AppPrefs.getString("LINK_POINTER", null)
        applyLinkImages(linkBackground, linkCompass, linkPointer)
    }

    /**
     * Builds a fresh dialog on each call. It shows only while KEY_ERROR_COMPASS is false and not
     * yet in this instance. In that case it also sets KEY_ERROR_DIALOG, which onCreate reads to
     * decide whether to call this at startup.
     */
    fun showCompassErrorDialog() {
        compassErrorDialog = CompassErrorDialog(this) { }
        if (!AppPrefs.getBoolean("KEY_ERROR_COMPASS", false)) {
            if (!compassErrorShown) {
                compassErrorDialog.show()
                compassErrorShown = true
            }
            AppPrefs.putBoolean("KEY_ERROR_DIALOG", true)
        }
    }

    /**
     * A new dialog object on each call, so calls made in quick succession each show their own.
     */
    fun showLocationErrorDialog() {
        locationErrorDialog = NetworkErrorDialog(this)
        locationErrorDialog.show()
    }

    fun showShareImageDialog(imagePath: String?) {
        shareImageDialog = ShareImageDialog(this, imagePath)
        shareImageDialog.onActionListener = object : ShareImageDialog.ShareActionListener {
            override fun saveImage(str: String) {
                shareImage(this@MainActivity, str)
            }

            override fun viewImage(str: String) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val file = File(str)
                val fromFile = Uri.fromFile(file)
                val intent = Intent("android.intent.action.VIEW", fromFile)
                intent.setDataAndType(fromFile, "image/*")
                startActivity(intent)
            }
        }
        shareImageDialog.show()
    }

    /**
     * Order matters: the binding and formatter come first, because the sensors, touch wiring and
     * rotation tick set up later all use them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mBinding = DataBindingUtil.setContentView<CompassMainBaseBinding>(
                this,
                R.layout.activity_main
        )
        formatter = SOTWFormatter(this)
        locationReceiver = LocationReceiver()

        // Fetch the remote config and schedule the update check.
        val updateChecker = UpdateChecker(this)
        // Both flags are false, so any update handling is left to UpdateCheckListener and
        // UpdateCheckRunnable.
        updateChecker.forceUpdate = false
        updateChecker.showUpdateDialog = false
        val remoteConfig = updateChecker.analytics
        // Fallback values for when the remote config has none. The open-ad interval comes from
        // AppOpenAdsUtils.
        val defaults = HashMap<String, Any>()
        defaults["DIGITAL_COMPASS_TIMER_SHOW_FULL"] = 25000
        defaults["DIGITAL_COMPASS_TIMER_OPEN_AD"] = AppOpenAdsUtils.intervalMinutes
        defaults["DIGITAL_COMPASS_CHECK_UPDATE_APP"] = 1
        defaults["DIGITAL_COMPASS_REQUEST_NAVIGATE_AD"] = ""
        // The fetch uses CacheSettings.fetchIntervalSeconds as its cache window. Its result goes
        // to UpdateCheckListener, tied to the checker's activity so the callback follows that
        // activity's lifecycle.
        val configTask = remoteConfig.fetchConfig(false, defaults)
        val fetchTask = configTask.fetch(CacheSettings.fetchIntervalSeconds)
        val checkerActivity = updateChecker.activity!!
        fetchTask.addOnCompleteListener(checkerActivity, UpdateCheckListener(updateChecker, configTask))
        val delayedRunner = updateChecker.delayedRunner
        val checkRunnable = UpdateCheckRunnable(updateChecker)
        // Cancels any runnable still pending on the checker's old handler and clears both fields.
        // Only one update check is then scheduled, 3000 ms after this point.
        val oldHandler = delayedRunner.handler
        if (oldHandler != null || delayedRunner.runnable != null) {
            if (oldHandler != null) {
                val oldRunnable = delayedRunner.runnable
                if (oldRunnable != null) {
                    oldHandler.removeCallbacks(oldRunnable)
                }
            }
            delayedRunner.handler = null
            delayedRunner.runnable = null
        }
        delayedRunner.runnable = checkRunnable
        // The no-argument Handler uses the calling thread's looper, the main thread here.
        val newHandler = Handler()
        delayedRunner.handler = newHandler
        newHandler.postDelayed(checkRunnable, 3000L)

        // Ads are initialised here only when the stored config or either unit ID is missing. The
        // app-open ad loads every time.
        val adsConfig = AdsConfigStore.getInstance().adsConfig
        if (adsConfig == null || adsConfig.primaryUnitId == null || adsConfig.secondaryUnitId == null) {
            AdManager.getInstance().initAds(this)
            AdManager.getInstance().updateAdConfig(null)
            AdManager.getInstance().preloadNativeAds(this, null)
        }
        AdManager.getInstance().loadAppOpenAd(this)

        loadBannerAd(mBinding.llAds, sessionId)
        val list: MutableList<String> = ArrayList()
        // Collects ungranted permissions (0 is PERMISSION_GRANTED) and requests them together
        // under code 10001. onRequestPermissionsResult has no branch for 10001, so that answer
        // only sets pendingPermissionResult and lastRequestCode.
        val permissionArray = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION")
        if (Build.VERSION.SDK_INT >= 23) {
            for (permission in permissionArray) {
                var canAsk = true
                if (checkSelfPermission(permission) != 0) {
                    list.add(permission)
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        canAsk = false
                    }
                }
                if (!canAsk) {
                    list.add(permission)
                }
            }
            if (list.size > 0) {
                ActivityCompat.requestPermissions(this, list.toTypedArray(), 10001)
            }
        }
        // The listener is set before init, so no reading arrives without a receiver. Readings
        // start only when startSensors runs in onStart and onResume.
        sensorListener = SensorListener(this)
        sensorListener?.setOnValueChangedListener(this)
        sensorListener?.init(this)

        compassSensor = SensorListenerCompass(this)
        compassSensor?.setOnValueChangedListener(this)
        compassSensor?.init(this)

        val networkUtils = NetworkUtils.getInstance()
        val imageView = mBinding.imgPro
        // Each button gets a TouchState and a TouchFeedbackListener that share NetworkUtils and
        // this activity. Taps end in onTouchUp, which dispatches on the view id.
        val setClickImage = TouchState(networkUtils, imageView, this)
        imageView.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage))
        val imageView2 = mBinding.imgSetting
        val setClickImage2 = TouchState(networkUtils, imageView2, this)
        imageView2.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage2))
        val imageView3 = mBinding.icBtnCamera
        val setClickImage3 = TouchState(networkUtils, imageView3, this)
        imageView3.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage3))
        val imageView4 = mBinding.icBtnCompass
        val setClickImage4 = TouchState(networkUtils, imageView4, this)
        imageView4.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage4))
        val imageView5 = mBinding.icBtnKey
        val setClickImage5 = TouchState(networkUtils, imageView5, this)
        imageView5.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage5))
        val imageView6 = mBinding.icBtnMap
        val setClickImage6 = TouchState(networkUtils, imageView6, this)
        imageView6.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage6))
        val relativeLayout = mBinding.btnLocal
        val setClickImage7 = TouchState(networkUtils, relativeLayout, this)
        relativeLayout.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage7))
        val imageView7 = mBinding.btnBackRemoveAds
        val setClickImage8 = TouchState(networkUtils, imageView7, this)
        imageView7.setOnTouchListener(TouchFeedbackListener(networkUtils, setClickImage8))
        // Sizes icons and views through the base class helpers. The pairs are width and height,
        // the single values square sizes.
        scaleIcon(mBinding.imgSetting, 120)
        scaleView(mBinding.clockFace, 700, 700)
        scaleView(mBinding.needle, 400, 400)
        scaleIcon(mBinding.imgPro, 120)
        scaleView(mBinding.imgBannerToolbar, 416, 64)
        scaleIcon(mBinding.icLocationMain, 64)
        scaleIcon(mBinding.icBtnCamera, 112)
        scaleIcon(mBinding.icBtnCompass, 112)
        scaleIcon(mBinding.icBtnKey, 112)
        scaleIcon(mBinding.icBtnMap, 112)
        scaleView(mBinding.icRmAds, 830, 640)
        scaleIcon(mBinding.btnBackRemoveAds, 64)
        // Toggling the checkbox calls onCheckedChanged, which resets the rotation and sets
        // reverseCompass.
        mBinding.checkBox.setOnCheckedChangeListener(this)
        dialogExitApp = ExitDialog(this, ExitAppAction(this))
        openGpsDialog = GpsDialog(
                this,

                OpenLocationSettingsAction(
                        this
                )
        )
        loadLinkImages()

        // Creates the photo folder. If it still does not exist, photoDir falls back to the
        // app-specific path under external storage.
        val file = File(PhotoStorage.photoDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        if (!File(PhotoStorage.photoDir).exists()) {
            PhotoStorage.photoDir =
                    Environment.getExternalStorageDirectory()
                            .toString() + "/" + "Android/data" + "/" + applicationInfo.packageName + "/" + "files" + "/"
        }
        // Both angles start at 0 so the first ticks turn the view from rest toward the first
        // heading.
        currentAngle = 0f
        targetAngle = 0f
        interpolator = AccelerateInterpolator()
        this.rotationPaused = true
        // The compass error dialog shows at startup only when both permissions are held and an
        // earlier call set KEY_ERROR_DIALOG.
        val hasStoragePermission =
                Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == 0
        val hasLocationPermission =
                Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0
        if (hasStoragePermission && hasLocationPermission && AppPrefs.getBoolean(
                        "KEY_ERROR_DIALOG",
                        false
                )
        ) {
            showCompassErrorDialog()
        }
        // Starts the tick chain. onResume removes this post and reposts, so one chain runs.
        this.rotationPaused = false
        this.handler.postDelayed(this.rotationRunnable, 25)
        rateDialog = RateDialog(this)
    }

    /**
     * Pauses and unposts the tick before stopping the sensors, so no tick touches views during
     * teardown.
     */
    override fun onDestroy() {
        this.rotationPaused = true
        this.handler.removeCallbacks(this.rotationRunnable)
        this.stopSensors()
        trackEvent(sessionId)
        super.onDestroy()
    }

    /**
     * toInt truncates toward zero, so 47.9 shows as "47 µT". With SW_MAGNETIC off, the shut-down
     * string replaces the value on each reading.
     */
    override fun onMagneticFieldChanged(microtesla: Float) {
        if (AppPrefs.getBoolean("SW_MAGNETIC", true)) {
            mBinding.valueText.text = microtesla.toInt().toString() + " µT"
        } else {
            val string = this.getString(R.string.txt_shutting_down)
            mBinding.valueText.text = string
        }
    }

    /**
     * The +720 lifts readings down to -720 into positive range before the wrap. Example: f = -30
     * gives 690 % 360 = 330. f2 feeds both direction texts.
     */
    override fun onMagneticFieldChangedCompas(f: Float, f2: Float) {
        targetAngle = ((f + 720) % 360)
        mBinding.subtitleText.text = formatter?.format(f2)
        mBinding.detailText.text = formatter?.formatNames(f2)
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, the tick
     * included, but rotationPaused stays false. onResume starts a new chain.
     */
    override fun onPause() {
        // serviceBound is set by the bind in onStart, so a bind whose connection has not
        // completed yet is undone too.
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        handler.removeCallbacksAndMessages(null)
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(locationReceiver)
        stopSensors()
        super.onPause()
    }

    /**
     * Results are judged by PermissionHelper.isGranted, not by grantResults, so the replay from
     * onResume with empty arrays still reads the real state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissionResult = true
        lastRequestCode = requestCode
        // Storage for the screenshot. A grant starts the capture. A denial with no rationale opens
        // the settings dialog, and any other denial asks again under the same code.
        if (requestCode == 1010) {
            if (PermissionHelper.isGranted(
                            this,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
            ) {
                this.startScreenshotAnimation()
                awaitingPermission = false
            } else if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionDeniedDialog(this)
            } else {
                PermissionHelper.requestPermission(
                        this,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        1010,
                        false
                )
            }
        }
        // Location for the local screen. A grant opens it only with a network, else it shows the
        // error dialog. Denials are handled as for 1010.
        if (requestCode == 1555) {
            if (PermissionHelper.isGranted(
                            this,
                            "android.permission.ACCESS_COARSE_LOCATION"
                    )
            ) {
                awaitingPermission = false
                if (NetworkUtils.getInstance().isNetworkAvailable(this)) {
                    openLocalActivity()
                } else {
                    showLocationErrorDialog()
                }
            } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                showPermissionDeniedDialog(this)
            } else {
                PermissionHelper.requestPermission(
                        this,
                        "android.permission.ACCESS_COARSE_LOCATION",
                        1555,
                        false
                )
            }
        }
        // Location for the map. openMapActivity checks the network itself, so no check is needed
        // here.
        if (requestCode == 1551) {
            if (PermissionHelper.isGranted(
                            this,
                            "android.permission.ACCESS_COARSE_LOCATION"
                    )
            ) {
                awaitingPermission = false
                this.openMapActivity()
            } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                showPermissionDeniedDialog(this)
            } else {
                PermissionHelper.requestPermission(
                        this,
                        "android.permission.ACCESS_COARSE_LOCATION",
                        1551,
                        false
                )
            }
        }
    }

    /**
     * Runs before super.onResume, so a replayed permission result can open a screen or dialog
     * straight away.
     */
    override fun onResume() {
        if (awaitingPermission) {
            onRequestPermissionsResult(lastRequestCode, emptyArray(), intArrayOf())
        }
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Listens for the location service's broadcast action. onPause unregisters the same
        // receiver.
        localBroadcastManager.registerReceiver(
                locationReceiver,
                IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast")
        )
        if (NetworkUtils.getInstance().isNetworkAvailable(this) && (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0)
        ) {
            // Cleared here so the rotation tick will not also post a LocationUpdatesRequestCallback
            // once the service restart has been scheduled.
            shouldRequestLocation = false
            HandlerUtil.getInstance().postCallback(LocationServiceRestartCallback(this), 1000)
        }
        loadLinkImages()
        startSensors()
        this.rotationPaused = false
        // One tick chain: the one onCreate posted is replaced, not doubled.
        this.handler.removeCallbacks(this.rotationRunnable)
        this.handler.postDelayed(this.rotationRunnable, 25)
        // Reached after any permission answer, including 10001 from onCreate, so the compass error
        // dialog can follow the first permission round.
        if (pendingPermissionResult) {
            showCompassErrorDialog()
            pendingPermissionResult = false
        }
        super.onResume()
    }

    /**
     * Posts the three readings to the UI thread through SensorRotationRunnable.
     */
    override fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float) {
        runOnUiThread(SensorRotationRunnable(this, azimuth, roll, pitch))
    }

    /**
     * bindService returns whether binding started, so serviceBound is true before
     * onServiceConnected runs.
     */
    override fun onStart() {
        serviceBound = bindService(
                Intent(this, LocationUpdatesService::class.java),
                serviceConnection,
                BIND_AUTO_CREATE
        )
        startSensors()
        super.onStart()
    }

    /**
     * The tick stops here; onResume starts it again. The service stays bound until onPause.
     */
    override fun onStop() {
        stopSensors()
        this.rotationPaused = true
        this.handler.removeCallbacks(this.rotationRunnable)
        super.onStop()
    }

    override fun onUpdateLocation() {}

    /**
     * Does nothing while sensorsStopped is set by the key button.
     */
    fun startSensors() {
        if (!sensorsStopped) {
            sensorListener?.start()
            compassSensor?.start()
        }
    }

    fun stopSensors() {
        sensorListener?.stop()
        compassSensor?.stop()
    }

    /**
     * isClickAllowed can drop a tap before any branch runs. Most branches run their action inside
     * an OnAdStateListener callback, and z set to true there calls preloadAd.
     */
    override fun onTouchUp(view: View, motionEvent: MotionEvent) {
        if (!isClickAllowed()) return
        when (view.id) {
            // Hides the remove-ads footer directly, with no ad and no event.
            R.id.btn_back_remove_ads -> mBinding.footerLayout.visibility =
                    View.GONE
            R.id.btn_local -> {
                // The action runs in the ad callback. logEvent below runs right after the call, so
                // it does not wait for the ad or for the action.
                maybeShowInterstitial(
                        2,
                        object : OnAdStateListener {
                            override fun onAdStateChanged(z: Boolean) {
                                if (z) {
                                    preloadAd()
                                }
                                val hasLocationPermission =
                                        Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                                                this@MainActivity,
                                                "android.permission.ACCESS_COARSE_LOCATION"
                                        ) == 0
                                if (hasLocationPermission) {
                                    if (NetworkUtils.getInstance()
                                                    .isNetworkAvailable(this@MainActivity)
                                    ) {
                                        // A provider check that throws counts as disabled. Either
                                        // gps or network being on is enough to open the local
                                        // screen.
                                        val locationManager =
                                                getSystemService(LOCATION_SERVICE) as LocationManager
                                        var isProviderEnabled = false
                                        try {
                                            isProviderEnabled =
                                                    locationManager.isProviderEnabled("gps")
                                        } catch (ex: Exception) {
                                        }
                                        var isProviderEnabled2 = false
                                        try {
                                            isProviderEnabled2 =
                                                    locationManager.isProviderEnabled("network")
                                        } catch (ex: Exception) {
                                        }
                                        if (isProviderEnabled || isProviderEnabled2) {
                                            this@MainActivity.openLocalActivity()
                                        } else {
                                            this@MainActivity.openGpsDialog.show()
                                        }
                                    } else {
                                        this@MainActivity.showLocationErrorDialog()
                                    }
                                } else {
                                    // Asks for coarse location under 1555, whose result opens the
                                    // local screen on a grant.
                                    val permissions = ArrayList<String>()
                                    permissions.add("android.permission.ACCESS_COARSE_LOCATION")
                                    ActivityCompat.requestPermissions(
                                            this@MainActivity,
                                            permissions.toTypedArray<String>(),
                                            1555
                                    )
                                }
                            }
                        })
                logEvent(
                        CompassAction.COMPASS_FUNC_INFO
                )
            }
            R.id.ic_btn_camera -> {
                maybeShowInterstitial(2, object : OnAdStateListener {
                    override fun onAdStateChanged(z: Boolean) {
                        if (z) {
                            preloadAd()
                        }
                        val hasStoragePermission =
                                Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                                        this@MainActivity,
                                        "android.permission.WRITE_EXTERNAL_STORAGE"
                                ) == 0
                        // Captures at once when storage is granted, else asks under 1010, whose
                        // grant starts the same capture.
                        if (hasStoragePermission) {
                            this@MainActivity.startScreenshotAnimation()
                            return
                        }
                        val permissions = ArrayList<String>()
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        ActivityCompat.requestPermissions(
                                this@MainActivity,
                                permissions.toTypedArray<String>(),
                                1010
                        )
                    }
                })
                logEvent(
                        CompassAction.COMPASS_FUNC_CAPTURE
                )
            }
            R.id.ic_btn_compass -> {
                maybeShowInterstitial(2, object : OnAdStateListener {
                    override fun onAdStateChanged(z: Boolean) {
                        if (z) {
                            preloadAd()
                        }
                        // Opens ThemeFragment with true. onBackPressed finds it by the tag
                        // ThemeFragment and replaces it with the false variant.
                        this@MainActivity.addFragmentWithAnim(
                                ThemeFragment.newInstance(
                                        true
                                )
                        )
                    }
                })
                logEvent(
                        CompassAction.COMPASS_FUNC_THEME
                )
            }
            // Trace: keyToggled false stops the sensors, shows the off message and sets keyToggled
            // true. The next tap restarts them and sets it back to false. No event is logged for
            // this button.
            R.id.ic_btn_key -> maybeShowInterstitial(2, object : OnAdStateListener {
                override fun onAdStateChanged(z: Boolean) {
                    var newState = false
                    if (z) {
                        preloadAd()
                    }
                    if (keyToggled) {
                        sensorsStopped = false
                        startSensors()
                        AppPrefs.showMessage(R.string.txt_compass_on)
                        mBinding.icBtnKey.setImageResource(R.drawable.ic_key_open)
                    } else {
                        sensorsStopped = true
                        stopSensors()
                        AppPrefs.showMessage(R.string.txt_compass_off)
                        mBinding.icBtnKey.setImageResource(R.drawable.ic_btn_key)
                        newState = true
                    }
                    keyToggled = newState
                }
            })
            R.id.ic_btn_map -> {
                // The map button calls showInterstitialAd rather than maybeShowInterstitial(2,
                // ...). It asks for location under 1551 when not yet granted.
                showInterstitialAd(object : OnAdStateListener {
                    override fun onAdStateChanged(z: Boolean) {
                        if (z) {
                            preloadAd()
                        }
                        val hasLocationPermission =
                                Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                                        this@MainActivity,
                                        "android.permission.ACCESS_COARSE_LOCATION"
                                ) == 0
                        if (hasLocationPermission) {
                            openMapActivity()
                            return
                        }
                        val permissions = ArrayList<String>()
                        permissions.add("android.permission.ACCESS_COARSE_LOCATION")
                        ActivityCompat.requestPermissions(
                                this@MainActivity,
                                permissions.toTypedArray<String>(),
                                1551
                        )
                    }
                })
                logEvent(
                        CompassAction.COMPASS_FUNC_MAP
                )
            }
            // Shows the rate dialog directly, with no ad and no event.
            R.id.imgPro -> rateDialog.show()
            R.id.imgSetting -> {
                maybeShowInterstitial(
                        2,
                        object : OnAdStateListener {
                            override fun onAdStateChanged(z: Boolean) {
                                if (z) {
                                    preloadAd()
                                }
                                val intent = Intent(this@MainActivity, SettingActivity::class.java)
                                startActivity(intent)
                            }
                        })
                logEvent(
                        CompassAction.COMPASS_FUNC_SETTINGS
                )
            }
        }
    }

    /**
     * Back with ThemeFragment present swaps in the false variant and stops there. Otherwise the
     * exit dialog shows if its activity is still alive. super is never called, so back never
     * closes the activity directly.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag("ThemeFragment") != null) {
            replaceFragment(ThemeFragment.newInstance(false))
            return
        }
        val exitAppDialog: ExitDialog = dialogExitApp
        val activity: Activity? = exitAppDialog.activity
        if (activity != null && !activity.isFinishing) {
            exitAppDialog.show()
        }
    }

    /**
     * Stops the sensors and snaps both views to 0. After 1000 ms MainActivityRefreshCallback runs.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        this.stopSensors()
        // A zero-length animation with fillAfter snaps both dial and needle to 0 (pivot at 50% of
        // each view). currentAzimuth is cleared to match, so the next rotateNeedle starts from 0.
        // currentAngle too, so the ticks turn the newly turning view from 0 to the heading.
        val rotateAnimation =
                RotateAnimation(currentAzimuth, 0.0f, 1, 0.5f, 1, 0.5f)
        currentAzimuth = 0.0f
        currentAngle = 0f
        rotateAnimation.duration = 0
        rotateAnimation.repeatCount = 0
        rotateAnimation.fillAfter = true
        mBinding.clockFace.startAnimation(rotateAnimation)
        mBinding.needle.startAnimation(rotateAnimation)
        loadLinkImages()
        HandlerUtil.getInstance().postCallback(
                MainActivityRefreshCallback(this),
                1000
        )
        // Set last. The next tick and rotateNeedle read it to choose the view and the sign.
        reverseCompass = z
    }

    /**
     * Runs once the flash fade ends. It captures the whole window, saves it as a JPEG under
     * PhotoStorage.photoDir and opens the share dialog for it.
     */
    inner class ScreenshotAnimationListener(animatedView: View) : AnimationListener {
        private val animatedView: View

        init {
            this.animatedView = animatedView
        }

        override fun onAnimationEnd(animation: Animation) {
            // Hidden before capture so the flash view is not in the saved image.
            this.animatedView.visibility = View.GONE
            val rootView = mBinding.layoutMap.rootView
            // The cache is on only around the copy. createBitmap takes its own copy, so the bitmap
            // stays usable after the cache is switched off.
            rootView.isDrawingCacheEnabled = true
            val createBitmap = Bitmap.createBitmap(rootView.drawingCache)
            rootView.isDrawingCacheEnabled = false
            // A name from the clock, for example DigitalCompass1700000000000.jpg. Captures taken
            // in different milliseconds get different files.
            val tmp =
                    StringBuilder("DigitalCompass")
                            .append(System.currentTimeMillis())
                            .append(".jpg")
                            .toString()
            val str: String = PhotoStorage.photoDir + tmp
            try {
                AppPrefs.saveJpeg(
                        createBitmap,
                        str
                )
                showShareImageDialog(str)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                AppPrefs.showMessage(R.string.error_save_image)
            } catch (e2: Exception) {
                e2.printStackTrace()
                AppPrefs.showMessage(R.string.error_save_image)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {
            this.animatedView.visibility = View.VISIBLE
        }
    }

    /**
     * Created in onCreate. It is registered in onResume and unregistered in onPause.
     */
    lateinit var locationReceiver: LocationReceiver
    /**
     * Set when the service connects and cleared on disconnect. It can be null at any time before
     * or after.
     */
    @JvmField var locationService: LocationUpdatesService? = null
    /**
     * Gates unbindService in onPause, so only a bind that started is undone.
     */
    private var serviceBound = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Expects the service's LocalBinder and stores the service instance it returns.
            val binder = service as LocationUpdatesService.LocalBinder
            locationService = binder.locationService
            serviceBound = true
        }

        // Runs only on an unexpected disconnect, not on unbindService, so onPause clears the flag
        // itself.
        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
            serviceBound = false
        }
    }

    /**
     * Reads a Location from the service broadcast. It stores the coordinates and shows them as
     * they arrive, then fills the address labels once the geocoder answers.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Null when the extra is missing, and then the let block is skipped.
            val location: Location? = intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location")
            location?.let {
                // The whole update waits for a network, so coordinates are not stored while
                // offline.
                if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
                    // Skip the empty (0, 0) fix; negative coordinates are valid.
                    if (it.latitude != 0.0 || it.longitude != 0.0) {
                        // Shown at once, before the geocoder answers, unless SW_LOCATION is off.
                        if (AppPrefs.getBoolean("SW_LOCATION", true)) mBinding.titleText.text = formatCoordinates(it.latitude, it.longitude)
                        // The geocoder may wait on the network, so it runs on a thread of its own
                        // and its answer is shown on the main thread.
                        Thread {
                            try {
                                // Checked again inside the thread, because the network may drop
                                // between the broadcast and this lookup.
                                if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
                                    val addresses = Geocoder(
                                            context,
                                            Locale.getDefault()
                                    ).getFromLocation(it.latitude, it.longitude, 1)
                                    // An empty geocoder result leaves address and the labels
                                    // unchanged. The coordinates are still stored when the fix
                                    // arrives, below.
                                    runOnUiThread {
                                        // The lookup asks for at most one result. Only the first
                                        // address is used.
                                        if (!addresses.isEmpty()) {
                                            val result = addresses[0]
                                            // Writes address, latitude and longitude on the UI
                                            // thread, the same thread that reads them when opening
                                            // a screen.
                                            address = result.getAddressLine(0)
                                            val adminArea = result.adminArea
                                            val countryName = result.countryName
                                            latitude = it.latitude
                                            longitude = it.longitude
                                            // With SW_LOCATION off, both labels show the shut-down
                                            // string in place of the place name and coordinates.
                                            if (AppPrefs.getBoolean("SW_LOCATION", true)) {
                                                mBinding.labelText.text = "$adminArea , $countryName"
                                                mBinding.titleText.text =
                                                        formatCoordinates(latitude, longitude)
                                            } else {
                                                val string: String =
                                                        context.getString(R.string.txt_shutting_down)
                                                mBinding.titleText.text = string
                                                mBinding.labelText.text = string
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.start()
                        // Stored right away while the geocoder is still running. The UI block
                        // above writes the same values again if an address comes back.
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                }
            }
        }
    }

    /**
     * Handler to sync rotation animation.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Handler runnable to sync rotation animation.
     */
    private val rotationRunnable = object : Runnable {
        // One tick moves currentAngle a step toward targetAngle, turns the view, may schedule the
        // one-shot location request, and always posts itself again unless paused.
        override fun run() {
            // Returns without reposting. Only a later postDelayed from onCreate or onResume starts
            // the chain again.
            if (rotationPaused) {
                return
            }
            // The angle as it stands at the start of the tick; the shortest-path checks measure
            // from it.
            val angle = currentAngle

            // Each tick moves currentAngle toward targetAngle by the wrapped gap times
            // getInterpolation(factor). A default AccelerateInterpolator returns t*t, so factor
            // 0.3f gives 0.09. Example: current 350, target 10 is adjusted to 370, a gap of 20,
            // and (0.09*20 + 350 + 720) % 360 = 351.8.
            // The steps stall a few ten-thousandths short of the target, so the ticks stop once
            // the wrapped gap is under 0.01 degrees.
            if (abs((targetAngle - angle + 540) % 360 - 180) > 0.01f) {
                // 1. Determine the shortest distance between angles (shortest path).
                // Avoid rotating through large values (e.g., from -179 to 179 directly).

                var targetAngle = this@MainActivity.targetAngle

                // If the difference is greater than 180 degrees,
                // it's shorter to adjust the target by +/- 360 degrees.
                if (targetAngle - angle > 180) {
                    // Example: angle 10, target 350. The gap is 340, over 180, so the target
                    // becomes -10 and the view turns 20 degrees backward instead of 340 forward.
                    targetAngle -= 360
                } else if (targetAngle - angle < -180) {
                    // Example: angle 350, target 10. The gap is -340, so the target becomes 370, a
                    // 20 degree turn forward.
                    targetAngle += 360
                }

                // 2. Limit the movement to the angle threshold per frame.
                val difference = targetAngle - angle

                // Calculate the maximum change for this frame based on the threshold.
                val maxDifference = angleThreshold

                // Calculate the change step.
                val changeAngle = if (abs(difference) > maxDifference) {
                    // If the difference is larger than the threshold, only move by the threshold.
                    if (difference > 0) {
                        // Clamps the step to plus or minus angleThreshold, so a gap of -20 gives
                        // -1.
                        maxDifference
                    } else {
                        -maxDifference
                    }
                } else {
                    // Otherwise, move all the way to the target.
                    difference
                }

                // 3. Calculate the new interpolated angle.
                // Note: Interpolation factor is set to 0.3f or 3.0f.
                val factor = if (abs(changeAngle) > angleThreshold) 3.0f else 0.3f

                // Interpolate towards the adjusted target and wrap the result modulo 360.
                currentAngle = (interpolator.getInterpolation(factor) * (targetAngle - currentAngle) + currentAngle + 720) % 360


                // Normal mode passes -currentAngle, and rotateNeedle negates it again, so the dial
                // ends at +currentAngle. Reverse mode ends the needle at -currentAngle. Example:
                // currentAngle 30 turns the dial to 30 or the needle to -30.
                if (reverseCompass) {
                    rotateNeedle(currentAngle)
                } else {
                    rotateNeedle(-currentAngle)

                }
// Runs only on ticks where the angle is still moving, since it sits inside the gap check. It needs
// a network and coarse location at the same tick.
if (shouldRequestLocation  ) {
    if (NetworkUtils.getInstance().isNetworkAvailable(this@MainActivity)) {
        val hasLocationPermission = if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) == 0
        }

        if (hasLocationPermission  ) {

            // Cleared before posting, so later ticks do not post the request again.
            shouldRequestLocation = false

            HandlerUtil.getInstance().postCallback(
                    LocationUpdatesRequestCallback(this@MainActivity),
                    2000
            )

        }

    }
}

            }
            // Posts again every 25 ms, also when the angle has settled, so a new heading is picked
            // up at once.
            handler.postDelayed(this, 25)
        }
    }

    /**
     * Rotate the compass needle with animation.
     *
     * @param angle    angle to rotate.
     */

    private fun rotateNeedle(angle: Float) {
        // Create a rotation animation (reverse turn degree degrees)
        val ra = RotateAnimation(
            -currentAzimuth,
            -angle,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // Stored as passed. Example: rotateNeedle(-30) animates to 30 and stores -30, so the next
        // call starts at 30.
        currentAzimuth = angle

        // how long the animation will take place
        ra.duration = 500

        // keep the final rotation after the animation ends
        ra.repeatCount = 0
        ra.fillAfter = true
        // Only one view is animated per call. The other keeps its last fillAfter rotation, which
        // onCheckedChanged sets to 0 whenever the mode changes.
        if (!reverseCompass) {
            mBinding.clockFace.startAnimation(ra)
        } else {
            mBinding.needle.startAnimation(ra)

        }
    }
}
