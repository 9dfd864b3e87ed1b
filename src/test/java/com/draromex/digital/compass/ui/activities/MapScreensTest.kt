/*
 * Opens MapsActivity with an address, a position and a magnetic text in its extras, as the compass
 * screen would. The tests then drive it through orientation events, simulated locations, taps and
 * looper idles. open grants location, gives the networks their type names and binds the location
 * service before the activity is built. After that, every test reads the one maps activity through
 * the map and compassOn getters. The local-info test builds LocalActivity from the intent the map
 * screen started, so both screens are checked on the same extras.
 */
package com.draromex.digital.compass.ui.activities

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.dialog.ShareImageDialog
import app.util.PhotoStorage
import com.draromex.digital.compass.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.shared.data.local.store.prefs.AppPrefs
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The map screen and the local-info screen, opened as MainActivity opens them. */
@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the sensor manager, kept so events can be sent and listeners inspected.
     */
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * One sensor instance is shared by open, heading and compassOn, so the listener check and the
     * events refer to the sensor the activity registered with.
     */
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
    private lateinit var maps: MapsActivity
    private val map get() = maps.mMap
    /**
     * True while the sensor manager has a listener for the activity's private compassSensor field.
     * The field is read again on every use.
     */
    private val compassOn get() = sensors.hasListener(ReflectionHelpers.getField(maps, "compassSensor"))

    /**
     * Runs after the property initializers, so intent, declared below, already holds its extras
     * here.
     */
    @Before
    fun open() {
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Both location permissions are granted first, so the map sets up its marker and location
        // layer as soon as it is ready.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric's default networks lack the type name that NetworkUtils reads.
        app.getSystemService(ConnectivityManager::class.java).allNetworkInfo
            .forEach { ReflectionHelpers.setField(it, "mTypeName", ConnectivityManager.getNetworkTypeName(it.type)) }
        // Android hands the service's binder to bindService; Robolectric only when told.
        val bind = Intent(app, LocationUpdatesService::class.java)
        val binder = Robolectric.buildService(LocationUpdatesService::class.java, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, LocationUpdatesService::class.java), binder)
        // The sensor is added before the activity is built, so the activity can find it and
        // register its listener.
        sensors.addSensor(orientation)
        maps = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        // 1100 ms lets the map become ready and the compass start, and puts the first tap past the
        // one-second debounce.
        idle(1100) // the map is ready, the compass on; taps count a second after the clock's start
    }

    /**
     * These are the extras the map screen receives: address for the marker title, latitude and
     * longitude for the camera, and Magnetic passed on to local info.
     */
    private val intent = Intent(app, MapsActivity::class.java).putExtra("address", "1 Main St, Springfield")
        .putExtra("latitude", -33.5).putExtra("longitude", -70.25).putExtra("Magnetic", "45 µT")

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Touches at (1, 1), just inside the view's top-left corner, so a view of any size takes the
     * event.
     */
    private fun touch(view: View, action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        // After each tap the clock moves 1.1 s, so the next tap falls outside the one-second
        // debounce.
        idle(1100)
    }

    /**
     * Sends only the azimuth with pitch and roll at zero, and does not idle, so the caller decides
     * how much animation time passes.
     */
    private fun heading(azimuth: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(azimuth, 0f, 0f)).build())

    private fun fix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        // The wall-clock time and the elapsed-realtime stamp are both the current ones, so the
        // location counts as fresh.
        location.time = System.currentTimeMillis()
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        idle(100)
    }

    /**
     * Reads the map's private markers list by reflection, and formats each marker as its title and
     * its position.
     */
    private fun markers(map: GoogleMap = this.map): List<String> = ReflectionHelpers.getField<List<Marker>>(map, "markers")
        .map { "${it.title} at ${it.position.latitude},${it.position.longitude}" }

    @Test
    fun mapOpensAtThePositionWithAMarkerTitledWithTheAddress() {
        assertEquals(-33.5, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(-70.25, map.cameraPosition.target.longitude, 1e-9)
        assertEquals(listOf("1 Main St, Springfield at -33.5,-70.25"), markers())
    }

    @Test
    fun aHeadingBeforeTheMapIsReadyTurnsTheDial_aMapReadyBeforeTheGrantIsSetUpOnIt() {
        // Permission is withdrawn before this activity is built, so its map becomes ready before
        // any grant.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Only create runs, so the map is not ready yet when the rotation is run below.
        val opening = Robolectric.buildActivity(MapsActivity::class.java, intent).create()
        val early = opening.get()
        early.targetHeading = 90f
        // The rotation is run by hand before the map exists, to show the dial still turns without
        // a map.
        early.rotationRunnable.run() // the map is not ready yet
        assertTrue(early.mBinding.clockFace.animation != null)
        opening.start().resume().visible()
        idle(100)
        // The map is ready but has no permission, so it gets no marker yet.
        assertEquals(emptyList<String>(), markers(early.mMap))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0 is PERMISSION_GRANTED. The result handler sets up the map that became ready earlier:
        // it adds the marker and the satellite type.
        early.onRequestPermissionsResult(early.RequestPermissionCode, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))
        assertEquals(listOf("1 Main St, Springfield at -33.5,-70.25"), markers(early.mMap))
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, early.mMap.mapType)
    }

    @Test
    fun headingTurnsTheBearingTheShortWayAndWritesTheTexts() {
        heading(90f)
        // After 100 ms the camera is still turning, so only the texts and the start of the bearing
        // are checked.
        idle(100)
        assertEquals("90° E", maps.mBinding.tvHeading.text.toString())
        assertEquals("East", maps.mBinding.tvDirectionName.text.toString())
        // The dial turns about the needle's pivot (here the dial is smaller than its container).
        assertEquals(maps.mBinding.needle.run { left + width / 2f }, maps.mBinding.clockFace.run { left + width / 2f }, 1f)
        // A bearing between 0.1 and 90 shows it is rising from 0 toward 90. Going the long way
        // round would pass through 359.
        assertTrue(map.cameraPosition.bearing.toString(), map.cameraPosition.bearing in 0.1f..90f)
        idle(6000)
        // After six more seconds the bearing has settled at the heading, within half a degree.
        assertEquals(90f, map.cameraPosition.bearing, 0.5f)
    }

    @Test
    fun zoomWhileHeldAndStandingPositionRecentresOnTheLastFix() {
        heading(90f)
        // Waits until the bearing has settled, so the zoom checks below are not mixed up with
        // turning.
        idle(4000)
        val bearing = map.cameraPosition.bearing
        touch(maps.mBinding.icZoom, MotionEvent.ACTION_DOWN)
        // Pressing zoom does not move the bearing.
        assertEquals(bearing, map.cameraPosition.bearing, 0.5f)
        idle(300)
        touch(maps.mBinding.icZoom, MotionEvent.ACTION_UP)
        idle(100)
        val zoomedIn = maps.mZoomValue
        // Holding for 300 ms raises the zoom past 17.2, and the camera takes the same value.
        assertTrue(zoomedIn > 17.2f)
        assertEquals(zoomedIn, map.cameraPosition.zoom, 0.01f)
        idle(300)
        // After release the zoom level stays where it stopped.
        assertEquals(zoomedIn, maps.mZoomValue, 0f)
        touch(maps.mBinding.icZoomOut, MotionEvent.ACTION_DOWN)
        idle(300)
        touch(maps.mBinding.icZoomOut, MotionEvent.ACTION_UP)
        // Holding zoom-out for 300 ms takes the zoom down by more than 0.2.
        assertTrue(maps.mZoomValue < zoomedIn - 0.2f)
        // A press that a parent takes over ends in a cancel, and the zoom stops there too.
        touch(maps.mBinding.icZoom, MotionEvent.ACTION_DOWN)
        idle(300)
        // A cancel stops the zoom just as a release does; otherwise the zoom would keep running.
        touch(maps.mBinding.icZoom, MotionEvent.ACTION_CANCEL)
        val cancelled = maps.mZoomValue
        idle(300)
        assertEquals(cancelled, maps.mZoomValue, 0f)

        fix(-34.6, -58.4)
        idle(100)
        // With the compass on, the camera follows each new location.
        assertEquals(-34.6, map.cameraPosition.target.latitude, 1e-9)
        tap(maps.mBinding.icBtnKey) // the compass off: the map no longer follows the fixes
        // With the tap's 1.1 s, this puts the next location about three seconds after the last
        // one.
        idle(2000) // the next fix, 3 s on
        fix(-34.7, -58.5)
        // The camera stays where it was, because the compass is off.
        assertEquals(-34.6, map.cameraPosition.target.latitude, 1e-9)
        maps.mBinding.txtCountry.text = "Buenos Aires , Argentina" // as the geocoder writes it
        tap(maps.mBinding.icStandingPosition)
        // The standing-position button moves the camera to the latest location even with the
        // compass off. The new marker takes the country text as its title.
        assertEquals(-34.7, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(-58.5, map.cameraPosition.target.longitude, 1e-9)
        assertEquals(listOf("Buenos Aires , Argentina at -34.7,-58.5"), markers())
    }

    @Test
    fun mapTypeDialogSetsNormalSatelliteOrTerrain() {
        for ((button, type) in listOf(R.id.btn_default to GoogleMap.MAP_TYPE_NORMAL,
                R.id.btn_satellite to GoogleMap.MAP_TYPE_SATELLITE, R.id.btn_terrain to GoogleMap.MAP_TYPE_TERRAIN)) {
            tap(maps.mBinding.icBtnMap)
            // The map-type dialog opened by the tap is the newest dialog.
            val dialog = ShadowDialog.getLatestDialog()
            tap(dialog.findViewById(button))
            tap(dialog.findViewById(R.id.btn_ok))
            // OK closes the dialog and applies the chosen type to the map.
            assertFalse(dialog.isShowing)
            assertEquals(type, map.mapType)
        }
    }

    @Test
    fun keyHidesTheCompassAndStopsTheSensorThenBringsThemBack() {
        // A lambda, so the icon is read again after each tap.
        val icon = { shadowOf(maps.mBinding.icBtnKey.drawable).createdFromResId }
        assertTrue(compassOn)
        assertEquals(R.drawable.ic_key_open, icon())
        tap(maps.mBinding.icBtnKey)
        // The key hides the compass block and removes the sensor listener together.
        assertEquals(View.GONE, maps.mBinding.clCompass.visibility)
        assertEquals("Compass off", ShadowToast.getTextOfLatestToast())
        assertFalse(compassOn)
        assertEquals(R.drawable.ic_btn_key, icon())
        tap(maps.mBinding.icBtnKey)
        assertEquals(View.VISIBLE, maps.mBinding.clCompass.visibility)
        assertEquals("Compass on", ShadowToast.getTextOfLatestToast())
        assertTrue(compassOn)
        assertEquals(R.drawable.ic_key_open, icon())
    }

    @Test
    fun snapshotSavesAJpegAndOpensTheShareDialog() {
        tap(maps.mBinding.icBtnCamera)
        // Gives the snapshot time to be taken and saved and the share dialog time to open.
        idle(1000)
        val dialog = ShadowDialog.getLatestDialog() as ShareImageDialog
        assertTrue(dialog.isShowing)
        val bytes = File(dialog.imagePath!!).readBytes()
        // The file starts with FF D8, the JPEG start-of-image marker.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
        assertEquals(View.GONE, maps.mBinding.snapshotView.visibility)
        // After the snapshot, the still image is hidden again and the live map is shown.
        assertEquals(View.VISIBLE, maps.mBinding.mapFrame.visibility)
        tap(dialog.findViewById(R.id.btn_view))
        val view = shadowOf(maps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent's data path is exactly the saved file's path.
        assertEquals(dialog.imagePath, view.data!!.path)
    }

    @Test
    fun snapshotThatCannotBeSavedSaysSoAndShowsTheMapAgain() {
        val saved = PhotoStorage.photoDir
        // Creates a plain file, so a photo folder under it cannot be created.
        val file = File.createTempFile("not-a-folder", "")
        // The trailing slash makes the photo path go inside the file, so the save fails.
        PhotoStorage.photoDir = file.path + "/"
        try {
            tap(maps.mBinding.icBtnCamera)
            idle(1000)
        } finally {
            // The folder is put back in finally, so a failed tap still leaves later tests the real
            // folder.
            PhotoStorage.photoDir = saved
        }
        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast())
        // When the save fails, no share dialog opens, and the map is shown again.
        assertFalse(ShadowDialog.getLatestDialog() is ShareImageDialog)
        assertEquals(View.VISIBLE, maps.mBinding.mapFrame.visibility)
    }

    @Test
    fun localInfoWithNoLocationProviderOpensTheGpsDialogAndTheSettings() {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With both providers off, local info cannot get a location, so it opens the GPS dialog.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        tap(maps.mBinding.btnLocal)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.btn_ok))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(maps).nextStartedActivity.action)
    }

    @Test
    fun localInfoShowsTheExtrasSharesAMapsLinkAndCopies() {
        tap(maps.mBinding.btnLocal)
        // LocalActivity is built from the intent the map screen started, so it reads the same
        // extras.
        val local = Robolectric.buildActivity(LocalActivity::class.java, shadowOf(maps).nextStartedActivity).setup().get()
        val texts = listOf(R.id.txt_address, R.id.txt_latitude, R.id.txt_longitude, R.id.txt_magnetic)
            .map { local.findViewById<TextView>(it).text.toString().trim() }
        // −33.5 becomes 33°30'0" S and −70.25 becomes 70°15'0" W, the half and quarter degree
        // shown as 30' and 15'.
        assertEquals(listOf("1 Main St, Springfield", "33°30'0\" S", "70°15'0\" W", "45 µT"), texts)

        tap(local.findViewById(R.id.btn_share))
        // Share starts a wrapping intent, and the send intent is taken from its EXTRA_INTENT.
        val send = shadowOf(local).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The maps link carries the raw signed coordinates as saddr.
        assertEquals("http://maps.google.com/maps?saddr=-33.5,-70.25", send.getStringExtra(Intent.EXTRA_TEXT))

        val clipboard = local.getSystemService(ClipboardManager::class.java)
        tap(local.findViewById(R.id.btn_copy))
        assertEquals("Address:        1 Main St, Springfield\nLatitude:        33°30'0\" S \n" +
            "Longitude:        70°15'0\" W \nMagnetic field:        45 µT", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())
        tap(local.findViewById(R.id.btn_copy_lat))
        // The copy-coordinates button copies the signed decimals and shows the same text as its
        // toast.
        assertEquals("-33.5, -70.25", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("-33.5, -70.25", ShadowToast.getTextOfLatestToast())
    }
}
