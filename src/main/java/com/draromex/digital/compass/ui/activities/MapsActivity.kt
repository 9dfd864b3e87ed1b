/*
 * Shows a position on a Google map over a rotating compass dial, with buttons for map type,
 * compass theme, a map snapshot, a return to the last fix and the local details screen. onCreate
 * reads the position from the launching intent, may ask for fine location, loads the map
 * asynchronously and starts rotationRunnable. rotationRunnable is a 25 ms loop on the main-thread
 * handler that eases currentHeading toward targetHeading, turning the dial and setting the camera
 * bearing. Location fixes come by local broadcast from the bound LocationUpdatesService into
 * LocationReceiver, which updates the position and looks up an address on a worker thread. onStart
 * binds the service and onResume registers the receiver; onPause and onStop stop the sensor and
 * loop and unbind, and onPause also unregisters the receiver. Button releases reach onTouchUp
 * through touch feedback listeners, and three of its actions first go through
 * maybeShowInterstitial.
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
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.shared.data.local.store.prefs.AppPrefs

import app.ui.binding.MapBinding
import app.compass.callbacks.HeadingUpdateRunnable
import app.compass.callbacks.MapImageLoadCallback
import app.compass.callbacks.MapModeListener
import app.compass.callbacks.MapsRefreshCallback
import app.compass.callbacks.MapsRetryCallback
import app.compass.callbacks.OpenLocationSettingsFromMapAction
import app.compass.callbacks.ZoomTouchListener
import app.ads.control.OnAdStateListener
import app.dialog.GpsDialog
import app.dialog.MapTypeDialog
import app.dialog.NetworkErrorDialog
import app.dialog.ShareImageDialog
import app.util.PhotoStorage
import app.util.shareImage
import app.util.handler.HandlerUtil
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import com.draromex.digital.compass.compass_utils.SOTWFormatter
import com.draromex.digital.compass.compass_utils.SensorListenerCompass
import com.draromex.digital.compass.ui.fragments.ThemeFragment

import kotlin.random.Random

import java.io.File
import java.util.ArrayList
import java.util.Locale

class MapsActivity : BaseActivity(), OnMapReadyCallback, SensorListenerCompass.OnValueChangedListenerCompass,
    TouchListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener {


    /**
     * Assigned first in onCreate; every view access below depends on it.
     */
    lateinit var mBinding: MapBinding
    /**
     * Set only in onMapReady. moveCamera checks isInitialized, but the other uses here read it
     * directly.
     */
    lateinit var mMap: GoogleMap
    /**
     * The shown position. It is seeded from the intent, replaced by the camera target in
     * onCameraIdle and by fixes while isFollowEnabled is true, and used by moveCamera,
     * configureMap and the extras sent to LocalActivity.
     */
    var mLongitude: Double = 0.0
    var mLatitude: Double = 0.0
    /**
     * The latest fix from LocationReceiver, kept even while following is off, so the
     * standing-position button can jump back to it.
     */
    var mSensorLongitude: Double = 0.0
    var mSensorLatitude: Double = 0.0
    /**
     * The dial angle of the last rotation step, used as the start of the next RotateAnimation.
     */
    var mrotationDegrees: Float = 0.0f
    lateinit var chooseMapDialog: MapTypeDialog
    lateinit var shareImageDialog: ShareImageDialog
    lateinit var networkErrorDialog: NetworkErrorDialog


    /**
     * Zoom level used by moveCamera, configureMap and the standing-position button, so every
     * camera move here keeps this zoom.
     */
    var mZoomValue = 17f

    /**
     * Direction of the held zoom button for ZoomRunnable: true zooms in, false zooms out.
     */
    var zoomingIn = false

    /**
     * Millisecond time followed by a random int, as text; passed to loadBannerAd in onCreate and
     * to trackEvent in onDestroy so both calls share one id.
     */
    val eventSessionId = "" + System.currentTimeMillis() + Random.nextInt()

    /**
     * Delay in milliseconds before the first rotation step after onCreate or startCompass; the
     * loop itself reposts after a literal 25.
     */
    val radarPause = 25L
    /**
     * The heading the dial and camera show now, always kept in [0, 360) by the loop's modulo.
     */
    var currentHeading = 0f
    @JvmField var targetHeading = 0f
    var displayedHeading = 0f

    /**
     * Nullable, and every call goes through ?., so start and stop are skipped when it is null.
     */
    var compassSensor : SensorListenerCompass? = null
    /**
     * Shapes each rotation step; see rotationRunnable for the step size it gives.
     */
    lateinit var rotationInterpolator: AccelerateInterpolator
    /**
     * Flipped by the key button. As traced in onTouchUp, it is true while the compass is switched
     * off.
     */
    var isCompassPlaying : Boolean = false
    /**
     * When true, rotationRunnable neither turns anything nor reposts itself, so the loop ends
     * after the current run.
     */
    var isCompassPaused : Boolean = false
    lateinit var openGpsDialog: GpsDialog
    /**
     * Passed through unchanged to LocalActivity as the "Magnetic" extra.
     */
    var magnetic = ""
    @JvmField var bitmap: Bitmap? = null
    var isBackgroundService = true
    /**
     * When true the loop skips the dial and camera, and startCompass does nothing.
     */
    var complassOff = false;
    /**
     * onRequestPermissionsResult matches on this value, and on 1551 for the local button's request.
     */
    val RequestPermissionCode = 34
    /**
     * Used as the marker title in configureMap and as an extra for LocalActivity. Starts from the
     * intent and is replaced by the geocoded first address line.
     */
    var currentAddress = ""
    lateinit var formatter: SOTWFormatter

    /**
     * Registered in onResume and unregistered in onPause, so fixes are only taken while the
     * activity is in the foreground.
     */
    lateinit var locationReceiver : LocationReceiver

    // A reference to the service used to get location updates.
    var locationService: LocationUpdatesService? = null

    // Tracks the bound state of the service.
    var serviceBound = false


    // Monitors the state of the connection to the service.
    val serviceConnection: ServiceConnection = object : ServiceConnection {

        // The cast requires the service to return its LocalBinder from onBind; any other binder
        // throws here.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationUpdatesService.LocalBinder
            this@MapsActivity.locationService = binder.locationService
            this@MapsActivity.serviceBound = true
        }

        // Android calls this when the service's process is lost, not on unbindService, which is
        // why stopCompass clears serviceBound itself.
        override fun onServiceDisconnected(name: ComponentName) {
            this@MapsActivity.locationService = null
            this@MapsActivity.serviceBound = false
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since one permission is requested under code 34. The
        // locationService?. call is skipped if the service is not bound yet. A map that onMapReady
        // left unset for want of the permission is set up now.
        if (requestCode == RequestPermissionCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mapAwaitingPermission) configureMap(2)
            mapAwaitingPermission = false
            // Location updates are asked for only while a network is available; otherwise the
            // error dialog is shown and no updates are requested.
            if (NetworkUtils.getInstance().isNetworkAvailable(this)) {
              locationService?.requestLocationUpdates()
            } else {
                networkErrorDialog = NetworkErrorDialog(this)
                networkErrorDialog.show()
            }
        }
        // The local button asks for coarse location under 1551; the grant goes on as the tap would.
        if (requestCode == 1551 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) checkLocationAndOpen(false)
    }


    // Set when the map was ready before any location permission was held.
    var mapAwaitingPermission = false
    var isFollowEnabled = true
    /**
     * Created while the activity is constructed on the main thread, so rotationRunnable and its
     * reposts run there and may touch views.
     */
    val handler = Handler()
    /**
     * Largest change of step target per tick, in degrees.
     */
    val rotationThreshold = 1.0f


    /**
     * Each run takes one step toward targetHeading and reposts itself after 25 ms. The loop stops
     * when isCompassPaused is true or the handler's callbacks are removed.
     */
    var rotationRunnable: Runnable = object : Runnable {
        override fun run() {

            if (!isCompassPaused) {
                // With no change pending, nothing is drawn, but the loop still reposts and keeps
                // polling.
                if (currentHeading != targetHeading) {
                    var target = targetHeading
                    var targetDelta = target - currentHeading

                    // Handle crossing 0/360 boundary
                    if (targetDelta > 180) target -= 360
                    else if (targetDelta < -180) target += 360

                    // Example: currentHeading 350 and targetHeading 10 give a delta of -340, so
                    // target becomes 370 and the delta becomes 20, the short way round.
                    targetDelta = target - currentHeading

                    // The 20 degrees from the example are clamped to +1 here, so the delta passed
                    // to the interpolation below is at most 1 in size.
                    if (Math.abs(targetDelta) > rotationThreshold) {
                        val multiplier = if (targetDelta > 0) 1.0f else -1.0f
                        targetDelta = rotationThreshold * multiplier
                    }

                    // interpolate towards the target direction
                    currentHeading = (rotationInterpolator.getInterpolation(
                        if (Math.abs(targetDelta) > rotationThreshold) 3f else 0.2f
                    ) * (target - currentHeading) + currentHeading + 720) % 360

                    // Example continued: with the default AccelerateInterpolator,
                    // getInterpolation(0.2) is 0.04, so the step is 0.04 * 20 = 0.8. Adding 720
                    // keeps the sum positive before % 360, giving 350.8.
                    displayedHeading = currentHeading
                    val heading = displayedHeading

                    // While the compass is off, currentHeading still advances, so the dial and
                    // camera catch up at once when it is turned on.
                    if (!complassOff) {
                        // The camera gets a bearing of -heading; the dial animation runs from the
                        // previous heading to the new one.
                        val dialAngle = -heading
                        // Rotates from the previous angle to the new one around the view centre.
                        // Storing dialAngle in mrotationDegrees makes the next animation start where
                        // this one ended.
                        var rotateAnimation =
                            RotateAnimation(
                                -mrotationDegrees,
                                -dialAngle,
                                Animation.RELATIVE_TO_SELF,
                                .5f,
                                Animation.RELATIVE_TO_SELF,
                                .5f
                            )
                        mrotationDegrees = dialAngle

                        // A zero duration with fillAfter makes the dial jump to the new angle and
                        // stay there. The smooth turn comes from the small steps every 25 ms.
                        rotateAnimation.duration = 0
                        rotateAnimation.repeatCount = 0
                        rotateAnimation.fillAfter = true

                        // Rebuilds the camera from mLatitude and mLongitude with this bearing; it
                        // returns at once if the map is not ready.
                        moveCamera(dialAngle)
                        mBinding.clockFace.startAnimation(rotateAnimation)
                    }
                }

                handler.postDelayed(this, 25)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maps)  // Inflate using binding
        // Loads the banner into llAdsMap, tagged with this screen's session id.
        loadBannerAd(mBinding.llAdsMap, eventSessionId)


        locationReceiver = LocationReceiver()

        formatter = SOTWFormatter(this)

        // Missing extras give 0.0 for the coordinates and an empty address. A missing "Magnetic"
        // extra becomes the text "null", since toString on a null String? returns it.
        val intent = intent
        if (intent != null) {
            mLatitude = intent.getDoubleExtra("latitude", 0.0)
            mLongitude = intent.getDoubleExtra("longitude", 0.0)
            currentAddress = intent.getStringExtra("address") ?: ""
            magnetic = intent.getStringExtra("Magnetic").toString()
        }


        // Before API 23 the rationale check is skipped and the request is always made. When a
        // rationale should be shown, nothing is requested here.
        val shouldProvideRationale = Build.VERSION.SDK_INT >= 23 &&
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!shouldProvideRationale) {

            // Request the permission when no rationale has to be shown.
            ActivityCompat.requestPermissions(this,
                Array<String>(1) { Manifest.permission.ACCESS_FINE_LOCATION },
                RequestPermissionCode)
        }

        // Sizes the dial and needle and each button icon through the BaseActivity helpers.
        scaleView(mBinding.clockFace, 700, 700)
        scaleView(mBinding.needle, 400, 400)
        scaleIcon(mBinding.icBtnCamera, 112)
        scaleIcon(mBinding.icBtnCompass, 112)
        scaleIcon(mBinding.icBtnKey, 112)
        scaleIcon(mBinding.icBtnMap, 112)
        scaleIcon(mBinding.icStandingPosition, 80)
        scaleIcon(mBinding.icZoom, 80)
        scaleIcon(mBinding.icZoomOut, 80)
        scaleIcon(mBinding.icLocationMain, 64)
        scaleIcon(mBinding.imgBannerToolbar, 100)

        // Touch feedback for the buttons; the release is passed on to onTouchUp
        val mapTouchHelper = NetworkUtils.getInstance()
        val mapButton: View = mBinding.icBtnMap
        mapButton.setOnTouchListener(TouchFeedbackListener(mapTouchHelper, TouchState(mapTouchHelper, mapButton, this)))
        val compassTouchHelper = NetworkUtils.getInstance()
        val compassButton: View = mBinding.icBtnCompass
        compassButton.setOnTouchListener(TouchFeedbackListener(compassTouchHelper, TouchState(compassTouchHelper, compassButton, this)))
        val toolbarTouchHelper = NetworkUtils.getInstance()
        val toolbarButton: View = mBinding.imgBannerToolbar
        toolbarButton.setOnTouchListener(TouchFeedbackListener(toolbarTouchHelper, TouchState(toolbarTouchHelper, toolbarButton, this)))
        val keyTouchHelper = NetworkUtils.getInstance()
        val keyButton: View = mBinding.icBtnKey
        keyButton.setOnTouchListener(TouchFeedbackListener(keyTouchHelper, TouchState(keyTouchHelper, keyButton, this)))
        val cameraTouchHelper = NetworkUtils.getInstance()
        val cameraButton: View = mBinding.icBtnCamera
        cameraButton.setOnTouchListener(TouchFeedbackListener(cameraTouchHelper, TouchState(cameraTouchHelper, cameraButton, this)))
        val standingTouchHelper = NetworkUtils.getInstance()
        val standingButton: View = mBinding.icStandingPosition
        standingButton.setOnTouchListener(TouchFeedbackListener(standingTouchHelper, TouchState(standingTouchHelper, standingButton, this)))
        val localTouchHelper = NetworkUtils.getInstance()
        // This button's release is handled under R.id.btn_local in onTouchUp.
        val localButton: View = mBinding.btnLocal
        localButton.setOnTouchListener(TouchFeedbackListener(localTouchHelper, TouchState(localTouchHelper, localButton, this)))


        // The cast throws if the layout has no SupportMapFragment with this id.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // If the map already exists, the ready callback is registered at once. Otherwise it is
        // queued and runs once the map is created.
        mapFragment.getMapAsync(this)
        // Both zoom buttons share one listener type holding this activity.
        mBinding.icZoom.setOnTouchListener(ZoomTouchListener(this))
        mBinding.icZoomOut.setOnTouchListener(ZoomTouchListener(this))
        // Sensor readings come back through onMagneticFieldChangedCompas once init has run.
        compassSensor = SensorListenerCompass(this)
        compassSensor?.setOnValueChangedListener(this)

        compassSensor?.init(this); // compass

        chooseMapDialog = MapTypeDialog(this@MapsActivity)
        // The chosen map type is handled by MapModeListener, which holds this activity.
        chooseMapDialog.buttonActionListener = MapModeListener(this)
        openGpsDialog = GpsDialog(this, OpenLocationSettingsFromMapAction(this))
        // Custom dial and needle images are loaded only when both links are stored; otherwise the
        // layout's images stay.
        val compassLink = AppPrefs.getString("LINK_COMPASS_MAP", null)
        val pointerLink = AppPrefs.getString("LINK_POINTER_MAP", null)

        if (compassLink != null && pointerLink != null) {
            AppPrefs.loadImage(this, mBinding.clockFace, compassLink)
            AppPrefs.loadImage(this, mBinding.needle, pointerLink)
        }
        // Creates the photo folder. If it still does not exist, the path switches to the app's
        // folder under external storage, which is not created here.
        val photoDir = File(PhotoStorage.photoDir)
        if (!photoDir.exists()) photoDir.mkdirs()
        if (!File(PhotoStorage.photoDir).exists()) {
            PhotoStorage.photoDir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + applicationInfo.packageName + "/files/"
        }

        // Resets both headings so the first steps start from north.
        currentHeading = 0f
        targetHeading = 0f

        rotationInterpolator = AccelerateInterpolator()
        isCompassPaused = true
        isCompassPaused = false
        // Starts the rotation loop after radarPause (25 ms).
        handler.postDelayed(rotationRunnable, radarPause)

        // With checkOnly true, this only shows the GPS dialog when no location provider is on; it
        // opens nothing.
        checkLocationAndOpen(true)


    }

    override fun onBackPressed() {
        // While ThemeFragment is shown, Back swaps in a new ThemeFragment instead of leaving the
        // screen.
        if(supportFragmentManager.findFragmentByTag("ThemeFragment")!= null){
            replaceFragment(ThemeFragment.newInstance(false))
        } else {
            // The screen closes after the interstitial step whether or not an ad was dismissed; a
            // dismissal also preloads the next ad.
            maybeShowInterstitial(
                2,
                object : OnAdStateListener {
                    override fun onAdStateChanged(isDismissed: Boolean) {
                        if (isDismissed) preloadAd() // Load next ad

                        finish()
                    }
                })

        }
    }

    // Map is ready
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before the permission check, so moveCamera can already use the map while
        // configureMap waits for the permission.
        mMap = googleMap

        // A result of 0 is PERMISSION_GRANTED. With neither fine nor coarse location granted, no
        // marker, listeners or map type are set up until the permission is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != 0 && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != 0
        ) {
            mapAwaitingPermission = true
            return
        }
        // Adds the marker and listeners and sets the map type from the argument; see configureMap.
        configureMap(2)

    }

    override fun onTouchUp(view: View, event: MotionEvent) {
        // Releases are ignored while isClickAllowed returns false.
        if (!isClickAllowed()) return
        var nowPlaying = true;


        when (view.id) {
            R.id.btn_local -> {
                maybeShowInterstitial(
                    2,
                    object : OnAdStateListener {
                        override fun onAdStateChanged(isDismissed: Boolean) {
                            if (isDismissed) preloadAd() // Load next ad

                            // Before API 23 no runtime check is needed. Without coarse location,
                            // the request under 1551 makes onRequestPermissionsResult continue
                            // with checkLocationAndOpen(false) once it is granted.
                            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                                    this@MapsActivity,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                checkLocationAndOpen(false)
                            } else {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    val arrayList = ArrayList<String>()
                                    arrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    val array = arrayList.toArray(arrayOf<String>())
                                    ActivityCompat.requestPermissions(
                                       this@MapsActivity,
                                       array,
                                       1551
                                    )
                                }
                            }
                        }
                    })
            }

            // Jumps back to the last fix and turns following on again. The GPS dialog appears
            // first if no provider is on, but the move still happens.
            R.id.ic_standing_position -> {
                checkLocationAndOpen(true)
                mLatitude = mSensorLatitude
                mLongitude = mSensorLongitude
                isFollowEnabled = true
                val latLng: LatLng =  LatLng(mLatitude, mLongitude);
                // Clears every marker, then adds one titled with the shown region text and flies
                // there over 500 ms.
                mMap.clear()

                mMap.addMarker(MarkerOptions().position(latLng).title(mBinding.txtCountry.getText().toString()))
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mZoomValue), 500, null)

            }

            R.id.ic_btn_camera -> {

                maybeShowInterstitial(
                    2,
                    object : OnAdStateListener {
                        override fun onAdStateChanged(isDismissed: Boolean) {
                            if (isDismissed) preloadAd() // Load next ad

                            // Fades the photo overlay from opaque to clear over 300 ms; when the
                            // fade ends, the listener hides it and asks the map for a snapshot.
                            val ad =
                                VisibilityAnimationListener(
                                    mBinding.animPhoto
                                )
                            mBinding.animPhoto.setVisibility(View.VISIBLE)
                            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                            alphaAnimation.duration = 300
                            alphaAnimation.setAnimationListener(ad)
                            mBinding.animPhoto.startAnimation(alphaAnimation)



                        }
                    })



            }

            R.id.ic_btn_compass -> {

                maybeShowInterstitial(
                    2,
                    object : OnAdStateListener {
                        override fun onAdStateChanged(isDismissed: Boolean) {
                            if (isDismissed) preloadAd() // Load next ad
                            // Shows ThemeFragment with an animation; onBackPressed then swaps it
                            // instead of closing.
                            addFragmentWithAnim(ThemeFragment.newInstance(false))
                        }
                    })

            }

            // isCompassPlaying starts false, so the first tap takes the else branch: compass off,
            // nowPlaying stays true and the flag becomes true. The next tap turns it on and sets
            // the flag false. Both branches turn following off.
            R.id.ic_btn_key -> {
                if (isCompassPlaying) {
                    complassOff = false
                    isFollowEnabled = false
                    startCompass()
                    nowPlaying = false
                    AppPrefs.showMessage(R.string.txt_compass_on)
                    mBinding.clCompass.setVisibility(View.VISIBLE)
                    mBinding.icBtnKey.setImageResource(R.drawable.ic_key_open)
                } else {
                    isFollowEnabled = false
                    complassOff = true
                    stopCompass()
                    AppPrefs.showMessage(R.string.txt_compass_off)
                    mBinding.clCompass.setVisibility(View.GONE);
                    mBinding.icBtnKey.setImageResource(R.drawable.ic_btn_key);
                }
                isCompassPlaying = nowPlaying // Update the flag based on the switch
            }

            R.id.ic_btn_map -> {

                // The selection is handled by the MapModeListener set in onCreate.
                chooseMapDialog.show()


            }


            // The toolbar banner closes the screen directly, with no interstitial.
            R.id.imgBannerToolbar -> finish()




        }

    }

    // Camera move started
    override fun onCameraMoveStarted(reason: Int) {}

    // Camera stopped moving: take over its target as the current position
    override fun onCameraIdle() {

        // Because moveCamera rebuilds the camera from these fields each rotation step, storing the
        // camera target here keeps a position the user panned to.
        mLongitude = mMap.cameraPosition.target.longitude

        mLatitude = mMap.cameraPosition.target.latitude

    }

    // Map clicked
    override fun onMapClick(latLng: LatLng) {

    }

    override fun onMagneticFieldChangedCompas(f: Float, f2: Float) {
        // HeadingUpdateRunnable gets both sensor values and runs on the main thread; runOnUiThread
        // runs it at once if already there.
        runOnUiThread(HeadingUpdateRunnable(this, f, f2))
    }


    override fun onDestroy() {
        // Removes every pending runnable and message on both handlers before the compass is
        // stopped and the session event is sent.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        stopCompass()
        trackEvent(eventSessionId)
        super.onDestroy()
    }

    override fun onPause() {
        // Stops the loop, sensor and service binding, and unregisters the receiver that onResume
        // registered.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        stopCompass()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver)
        super.onPause()
    }

    override fun onResume() {
        // This action must match the one LocationUpdatesService broadcasts, or no fixes arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver,
            IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"))
        // MapsRefreshCallback runs 500 ms after resuming, through the shared HandlerUtil.
        HandlerUtil.getInstance().postCallback(MapsRefreshCallback(this), 500)
        super.onResume()
    }

    override fun onStart() {
        // BIND_AUTO_CREATE starts the service if needed. serviceBound turns true with the bind,
        // so stopCompass undoes a bind whose connection has not completed yet.
        serviceBound = bindService(Intent(this, LocationUpdatesService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE)
        // MapsRetryCallback runs 2000 ms after start, through the shared HandlerUtil.
        HandlerUtil.getInstance().postCallback(MapsRetryCallback(this),2000)
        super.onStart()
    }

    override fun onStop() {
        // Also called when stopping, since onPause and onStop both end the loop and sensor.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        stopCompass()
        super.onStop()
    }


    val delayHandler = Handler()
    /**
     * Does nothing while complassOff is true. Each call posts another loop, so callers that may
     * already have one running remove it first, as refresh does.
     */
    fun startCompass() {
        if (!complassOff) {
            if (compassSensor != null) compassSensor?.start()
            isCompassPaused = false
            handler.postDelayed(rotationRunnable, radarPause)
        }
    }

    /**
     * Restarts what stopCompass stopped: the sensor and one rotation loop, and the location
     * updates once the service is bound.
     */
    fun refresh() {
        // Removing the pending run first keeps a single loop; otherwise two loops would step the
        // heading twice as often.
        handler.removeCallbacks(rotationRunnable)
        startCompass()
        // Skipped while the service is not bound.
        locationService?.requestLocationUpdates()
    }

    fun stopCompass() {
        // Setting the flag also stops a run already under way from reposting itself.
        isCompassPaused = true
        handler.removeCallbacks(rotationRunnable)
        if (compassSensor != null) compassSensor?.stop()
        // Unbinds only while bound. serviceBound is cleared here as well as on disconnect, so the
        // unbind happens at most once per bind.
        if (serviceBound) {
            // Unbind from the service.
            unbindService(serviceConnection)
            serviceBound = false
        }

    }

    // Moves the camera to the current position with the given bearing, without animation; before
    // the map is ready there is no camera to move
    fun moveCamera(bearing: Float) {
        // Without this check, a rotation step before onMapReady would read an uninitialised
        // lateinit field and throw.
        if (!::mMap.isInitialized) return
        val googleMap = mMap
        var latLng: LatLng =  LatLng(mLatitude, mLongitude);

        // Tilt is always 0 and zoom always mZoomValue; only the bearing comes from the caller.
        var cameraPosition: CameraPosition =  CameraPosition(latLng, mZoomValue, 0f, bearing);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Must run after mMap is set. Adds a marker titled currentAddress, flies to the position over
     * 100 ms and sets mapName as the map type.
     */
    fun configureMap(mapName: Int) {
        val mLatLng = LatLng(mLatitude, mLongitude)
        mMap.addMarker(MarkerOptions().position(mLatLng).title(currentAddress))
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, mZoomValue), 100, null)
        // Registers this activity as the map's listeners. The camera idle callback onCameraIdle
        // relies on one of them.
        mMap.setOnCameraIdleListener(this)

        mMap.setOnMapClickListener(this)

        mMap.setOnCameraMoveStartedListener(this)

        mMap.mapType = mapName

        // Hides the map's own compass and map toolbar, so the dial and the buttons here are the
        // only ones shown.
        mMap.uiSettings.setCompassEnabled(false)

        mMap.uiSettings.setMapToolbarEnabled(false)

    }


    // Shows the GPS dialog when no provider is enabled; otherwise opens LocalActivity unless checkOnly is set
    fun checkLocationAndOpen(checkOnly: Boolean) {
        var isGPSEnabled = false
        var isNetworkEnabled = false
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // An exception from either provider check is swallowed and counts as that provider being
        // off.
        try {
            isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        try {
            isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }
        if (!isGPSEnabled && !isNetworkEnabled) {
            openGpsDialog.show()
        } else if (!checkOnly) {
            // The local screen opens only with a network; it gets the address, position and
            // magnetic text as extras.
            if(NetworkUtils.getInstance().isNetworkAvailable(this)) {
                val intent = Intent(this, LocalActivity::class.java)
                intent.putExtra("address", currentAddress)
                intent.putExtra("latitude", mLatitude)
                intent.putExtra("longitude", mLongitude)
                intent.putExtra("Magnetic", magnetic)
                startActivity(intent)
            } else {
                networkErrorDialog = NetworkErrorDialog(this)
                networkErrorDialog.show()

            }
        }
    }

    /**
     * Each call builds a new dialog for this image path and shows it.
     */
    fun showShareDialog(path: String) {
        shareImageDialog = ShareImageDialog(this, path)
        shareImageDialog.onActionListener = object : ShareImageDialog.ShareActionListener {
            // The save action passes the path to the shared shareImage helper.
            override fun saveImage(url: String) {
                shareImage(this@MapsActivity, url)
            }

            override fun viewImage(url: String) {
                val activity: Activity = this@MapsActivity
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val uri = Uri.fromFile(File(url))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setDataAndType(uri, "image/*")
                activity.startActivity(intent)
            }

        }
        shareImageDialog.show()
    }

    /**
     * An inner class, so it writes the activity's position fields and views directly.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra key must match the one the service puts in its broadcast. Fixes that
            // arrive without a network are dropped entirely.
            val location = intent.getParcelableExtra<Location>("com.google.android.gms.location.sample.locationupdatesforegroundservice.location")
            if (location != null && NetworkUtils.getInstance().isNetworkAvailable(context)) {
                // Fixes are used unless both latitude and longitude are zero, as on the compass
                // screen. The sensor position is always updated, but the shown position changes
                // only while following.
                if(location.latitude != 0.0 || location.longitude != 0.0){
                    if(isFollowEnabled){
                        mLatitude = location.latitude
                        mLongitude = location.longitude
                    }
                    mSensorLongitude = location.longitude
                    mSensorLatitude = location.latitude

                // Geocoder can throw IOException without a backend or network. This is caught and
                // logged, and the address text stays as before. It may wait on the network, so it
                // runs on a thread of its own and its answer is shown on the main thread.
                Thread {
                    try {
                        val addresses: List<Address>
                        val geocoder = Geocoder(context, Locale.getDefault())
                        addresses = geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) // At most one result


                        // The text is adminArea, then " , ", then countryName; a null part appears
                        // as "null" through string concatenation.
                        runOnUiThread {
                            if (addresses.isNotEmpty()) {
                                val address: Address = addresses[0]
                                currentAddress = address.getAddressLine(0)
                                val adminArea = address.getAdminArea()
                                val countryName = address.getCountryName()

                                mBinding.txtCountry.setText("" + adminArea + " , " + countryName)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
               }
            }
        }
    }

    /**
     * Makes the view visible when the animation starts. When it ends, hides the view and asks the
     * map for a bitmap, delivered to MapImageLoadCallback.
     */
    inner class VisibilityAnimationListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            view.setVisibility(View.GONE)
            // Reads mMap directly, so this assumes the map was ready before the camera button's
            // fade ended.
            val googleMap = mMap

            // Request a snapshot of the map
            val snapshotCallback = MapImageLoadCallback(this@MapsActivity)
            googleMap.snapshot(snapshotCallback)

        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {
            view.setVisibility(View.VISIBLE)
        }
    }



}
