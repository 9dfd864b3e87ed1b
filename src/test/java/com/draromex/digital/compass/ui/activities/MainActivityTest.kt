/*
 * Drives MainActivity under Robolectric. setUp installs preferences, the server address, three
 * sensors and the location service's binder. start grants permissions and builds the activity.
 * Each test then feeds sensor events, location updates or taps through the shadows, idles the main
 * looper and reads the binding's views, the latest dialog and the started intents. Time moves only
 * when the looper is idled, so every input is followed by an idle that runs posted work and clears
 * the screen's one-second tap debounce. All helpers read the one controller, so start must run
 * before main, b, tap or any sensor helper.
 */
package com.draromex.digital.compass.ui.activities

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.config.ServerConfig
import app.dialog.ExitDialog
import app.dialog.GpsDialog
import app.dialog.NetworkErrorDialog
import app.dialog.RateDialog
import app.dialog.ShareImageDialog
import app.util.PhotoStorage
import app.shared.data.local.store.prefs.AppPrefs
import backend.AppBackend
import backend.RemoteConfigBackend
import com.draromex.digital.compass.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.util.Locale

/** The compass screen's jobs, on sensor values, fixes, networks and permissions given through the shadows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainActivityTest.PlacesGeocoder::class])
class MainActivityTest {
    /** A geocoder that knows the southern hemisphere as Sydney and no place north of the equator. */
    @Implements(Geocoder::class)
    class PlacesGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation on every Geocoder while these tests run. It
         * records the calling thread so the location helper can wait for it. A latitude above zero
         * yields no address. Zero or below yields one, so -33.8 finds a place and 10.0 finds none.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> {
            lookup = Thread.currentThread()
            return if (lat > 0) emptyList()
                else listOf(Address(Locale.US).apply { setAddressLine(0, "Sydney"); adminArea = "New South Wales"; countryName = "Australia" })
        }

        /**
         * The companion holds the last lookup thread, so the shadow instance and the test can
         * share it without holding a reference to each other.
         */
        companion object {
            /** The thread of the last lookup. */
            var lookup: Thread? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(SensorManager::class.java)!!
    /**
     * Set by start; reading main or b before that throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on every use, so after a second start every later call sees the
     * new activity.
     */
    private val main get() = controller.get()
    private val b get() = main.mBinding

    /**
     * Runs before each test, before any activity exists, so the activity's first reads find this
     * test's preferences and sensors.
     */
    @Before
    fun setUp() {
        // AppPrefs is handed this test's application and default preferences, so a value put
        // before start is what the screen reads.
        AppPrefs.appContext = app
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        ServerConfig.baseUrl = AppBackend.shared().url()
        // Removes this key from RemoteConfigBackend.values before each test.
        RemoteConfigBackend.values.remove("DIGITAL_COMPASS_CHECK_UPDATE_APP")
        // Without these sensors, getDefaultSensor returns null for these types, and send would
        // build events with no sensor.
        intArrayOf(Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
            .forEach { shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(it)) }
        // Android creates the bound service and hands its binder to the screen; Robolectric is told to.
        val bind = Intent(app, LocationUpdatesService::class.java)
        // The service is created and bound by hand, and its onBind result is kept, so the screen's
        // bindService gets a live binder.
        val binder = Robolectric.buildService(LocationUpdatesService::class.java, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, LocationUpdatesService::class.java), binder)
    }

    /**
     * Permissions are granted before the activity is built, so checks made during setup already
     * see them. With online false the network info is left as Robolectric made it, which the
     * screen treats as having no network.
     */
    private fun start(vararg granted: String, online: Boolean = true) {
        shadowOf(app).grantPermissions(*granted)
        // Robolectric's default networks (mobile connected) lack the type name that NetworkUtils reads.
        if (online) app.getSystemService(ConnectivityManager::class.java)!!.allNetworkInfo
            .forEach { ReflectionHelpers.setField(it, "mTypeName", ConnectivityManager.getNetworkTypeName(it.type)) }
        // setup takes the activity through create, start and resume and makes it visible, so views
        // are laid out before the first tap.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Moves the main looper's clock forward by ms, running every task due in that time; the
     * default is one second.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun send(type: Int, vararg values: Float) {
        // Builds the event for the default sensor of that type and hands it to every registered
        // listener. The idle then lets any update the screen posted run before the test reads the
        // views.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), values).build())
        idle()
    }

    /** A tap a second after the last (the buttons' debounce), then the interstitial gate's time. */
    private fun tap(view: View) {
        // This first idle puts a second between this tap and any earlier one, so the debounce
        // accepts it.
        idle()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down then up at the view's centre is a click. For a view with zero size the point is
            // (0, 0).
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        idle()
    }

    private fun tap(id: Int) = tap(main.findViewById<View>(id))

    /** A fix 3 s on (the service's interval; the screen asks for updates a second after it shows). */
    private fun fix(lat: Double, lng: Double) {
        // Waits three seconds first, so the service's request interval has passed and its listener
        // takes the new position.
        idle(3000)
        // The elapsed-realtime stamp is set to the current clock, so the position is not taken as
        // stale.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = lat; longitude = lng; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        idle()
        // If the lookup ran on another thread, joining it makes sure its answer has been posted,
        // and the next idle runs that answer on the main thread. A lookup on this thread needs no
        // join.
        PlacesGeocoder.lookup?.takeIf { it != Thread.currentThread() }?.join() // its thread ends by posting the answer
        idle()
    }

    /** Where the view's last rotation leaves it, in 0..360 degrees. */
    private fun turned(view: View) = (ReflectionHelpers.getField<Float>(view.animation as RotateAnimation, "mToDegrees") % 360 + 360) % 360

    /**
     * Fails at once if the newest dialog is not showing, so later findViewById calls act on a
     * visible dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    /**
     * Each call removes the activity from Robolectric's queue of started activities, so two calls
     * return two different starts.
     */
    private fun started() = shadowOf(main).nextStartedActivity
    /**
     * Compares by the resource id the drawable was created from, not by pixels.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The view's centre in the window. */
    private fun centre(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { PointF(it[0] + view.width / 2f, it[1] + view.height / 2f) }

    /**
     * The qualifiers give the window a real phone size, so views have width and height and their
     * centres can be compared.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun headingTurnsTheDialAndNamesTheDirection() {
        start()
        send(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f)
        // The dial turns about the needle's pivot and the level's centre.
        for (view in listOf(b.needle, b.compassView)) assertEquals(centre(b.clockFace).toString(), centre(view).toString())
        assertEquals("90° E", b.subtitleText.text)
        assertEquals("East", b.detailText.text)
        // The dial turns against the heading: 90° east leaves the clock face at 360 − 90 = 270.
        assertEquals(270f, turned(b.clockFace), 0.01f)
        // While unlocked only the dial turns, so the needle has no animation.
        assertEquals(null, b.needle.animation)
    }

    /** Where the level draws its bubble (its fully green pixels), off the view's centre. */
    private fun bubble(): PointF {
        // The level view is drawn into a bitmap of its own size; under the native graphics mode
        // this paints real pixels.
        val view = b.compassView
        // The bitmap uses ARGB_8888, so a pixel equals Color.GREEN only where the level drew
        // opaque pure green.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The pixels are walked row by row as one index i, with x = i % width and y = i / width.
        val green = (0 until bitmap.width * bitmap.height).filter { bitmap.getPixel(it % bitmap.width, it / bitmap.width) == Color.GREEN }
        // Returns the mean green position minus the view's centre, with y growing downward. No
        // green pixels gives NaN for both coordinates, and NaN fails every comparison in the
        // caller.
        return PointF(green.map { it % bitmap.width }.average().toFloat() - view.width / 2f, green.map { it / bitmap.width }.average().toFloat() - view.height / 2f)
    }

    /**
     * Robolectric's default graphics mode does not paint into bitmaps; the native mode is needed
     * for bubble to find green pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun magneticFieldAndLevel() {
        start()
        // The right edge lowered 35.26° and the top edge 30°: the bubble rises to the left and the bottom.
        send(Sensor.TYPE_ACCELEROMETER, -4.905f, -4.905f, 6.9367175f)
        // The field's size is √(10² + 20² + 40²) = √2100 ≈ 45.8, and the screen shows 45, so the
        // value is cut off rather than rounded.
        send(Sensor.TYPE_MAGNETIC_FIELD, 10f, 20f, -40f)
        assertEquals("45 µT", b.valueText.text)
        // From the accelerometer values, roll = atan(4.905 / 6.9367) ≈ 35.26° and pitch =
        // asin(4.905 / 9.81) = 30°.
        assertArrayEquals(floatArrayOf(35.26f, 30f), floatArrayOf(b.compassView.sensorValue.roll, b.compassView.sensorValue.pitch), 0.01f)
        // x below −3 is left of centre, and y above 3 is below it, because view y grows downward.
        bubble().let { assertTrue("bubble at $it", it.x < -3 && it.y > 3) }
        // The preference is read when each magnetic event arrives, so the next event shows the off
        // text without rebuilding the screen.
        AppPrefs.putBoolean("SW_MAGNETIC", false)
        send(Sensor.TYPE_MAGNETIC_FIELD, 10f, 20f, -40f)
        assertEquals("Turned off", b.valueText.text)
    }

    @Test
    fun fixFromTheServiceShowsCoordinatesAndPlace() {
        // Both location permissions are granted, so the bound service can send positions to the
        // screen.
        start(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        // In degrees, minutes and seconds, 0.8° is 48' for −33.8. For 151.21, 0.21° is 12.6', that
        // is 12' 36", as the next line expects.
        fix(-33.8, 151.21)
        assertEquals("33°48'0\" S \n151°12'36\" E ", b.titleText.text)
        // The place line joins the address's admin area and country with " , ", and does not use
        // the address line.
        assertEquals("New South Wales , Australia", b.labelText.text)
        // The lookup thread is compared with the main looper's thread.
        assertNotEquals(Looper.getMainLooper().thread, PlacesGeocoder.lookup) // the geocoder may wait on the network
    }

    @Test
    fun lockTurnsTheNeedleInsteadAndTheCompassRunsOn() {
        start()
        send(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f)
        // performClick skips the touch path, so no debounce idle is needed before it.
        b.checkBox.performClick()
        // Gives the dial time to turn back and the needle time to take the heading.
        idle(1500)
        // Locking returns the clock face to north, and the needle takes over the heading.
        assertEquals(0f, turned(b.clockFace))
        assertEquals(90f, turned(b.needle), 0.01f)
        send(Sensor.TYPE_ORIENTATION, 180f, 0f, 0f)
        // While locked, a new heading of 180 turns the needle and leaves the dial at north.
        assertEquals(180f, turned(b.needle), 0.01f)
    }

    @Test
    fun keyStopsAndRestartsTheCompass() {
        start()
        assertEquals(R.drawable.ic_key_open, icon(b.icBtnKey))
        tap(R.id.ic_btn_key)
        assertEquals("Compass off", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_btn_key, icon(b.icBtnKey))
        // The heading text is saved before the event, so the next check shows that nothing changed
        // while the compass was off.
        val heading = b.subtitleText.text
        send(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f)
        assertEquals(heading, b.subtitleText.text)
        tap(R.id.ic_btn_key)
        assertEquals("Compass on", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_key_open, icon(b.icBtnKey))
        send(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f)
        assertEquals("90° E", b.subtitleText.text)
    }

    @Test
    fun screenshotIsSavedThenSharedOrViewed() {
        start(WRITE_EXTERNAL_STORAGE)
        // Registers one app for sharing a JPEG, so the screen's share intent has a receiver.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/jpeg"), ResolveInfo())
        tap(R.id.ic_btn_camera)
        val path = (dialog() as ShareImageDialog).imagePath!!
        // Each screenshot goes under PhotoStorage.photoDir with a name that starts with
        // DigitalCompass.
        assertTrue(path.startsWith(PhotoStorage.photoDir + "DigitalCompass"))
        assertArrayEquals(byteArrayOf(-1, -40), File(path).readBytes().copyOf(2)) // JPEG
        // On a device DCIM lies in the external storage root; Robolectric keeps the two apart, and
        // its folders change from test to test while FileProvider keeps the roots it first read.
        ShadowEnvironment.setExternalStorageDirectory(File(path).parentFile!!.parentFile!!.parentFile!!.toPath())
        // Empties FileProvider's static cache, so the next lookup reads its roots again against
        // this test's folders.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
        tap(dialog().findViewById<View>(R.id.btn_save)!!)
        // The started activity wraps the send intent in EXTRA_INTENT, and the check reads it from
        // there.
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The photo goes out through the manifest's FileProvider (Android 7+ refuses a file:// one),
        // and the receiver may read it.
        val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${app.packageName}.fileprovider", "${stream.scheme}://${stream.authority}")
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Looks up the provider declared under that authority, meta-data included, so the
        // FileProvider created next reads the same paths it uses in the app.
        val provider = app.packageManager.resolveContentProvider(stream.authority!!, PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        // Reading through the content URI returns exactly the saved bytes, so the URI points at
        // the photo and not at some other file.
        assertArrayEquals(File(path).readBytes(), app.contentResolver.openInputStream(stream)!!.readBytes())
        tap(R.id.ic_btn_camera)
        val second = (dialog() as ShareImageDialog).imagePath!!
        tap(dialog().findViewById<View>(R.id.btn_view)!!)
        assertEquals(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(second)), "image/*").toUri(0), started().toUri(0))
    }

    @Test
    fun deniedPermissionGoesToSettingsAndIsAskedAgainOnReturn() {
        start()
        // The first permission request is made while the screen starts.
        val startup = shadowOf(main).lastRequestedPermission
        assertEquals(10001, startup.requestCode)
        // The two lists are compared as sets, so the order of the requested permissions does not
        // matter.
        assertEquals(setOf(WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION), startup.requestedPermissions.toSet())
        tap(R.id.ic_btn_camera)
        assertEquals(1010, shadowOf(main).lastRequestedPermission.requestCode)
        // −1 is PERMISSION_DENIED. Robolectric shows no system prompt, so the activity is handed
        // the answer directly.
        main.onRequestPermissionsResult(1010, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(-1))
        val denied = dialog() as AlertDialog
        assertEquals(main.getString(R.string.message_permission_denied_remember), denied.findViewById<TextView>(android.R.id.message)!!.text)
        // Clears the screen's earlier starts, so started() returns the settings page and nothing
        // left from setup.
        shadowOf(main).clearNextStartedActivities()
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The settings intent opens this app's details page: its data is package: plus the package
        // name.
        assertEquals("package:" + app.packageName, started().apply { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, action) }.dataString)
        // Allowed there; back on the screen, the screenshot it was asked for is taken.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // Pausing and resuming stands in for coming back from the settings page, with the
        // permission now granted.
        controller.pause().resume()
        idle()
        // Every shown dialog is searched, because the permission dialog may still be the latest
        // one.
        assertTrue(ShadowDialog.getShownDialogs().any { it is ShareImageDialog && it.isShowing })
    }

    @Test
    fun buttonsOpenTheirScreensAndBackTheExitDialog() {
        start(ACCESS_COARSE_LOCATION)
        // Each button opens its screen in turn. The one-second idle inside tap keeps the taps from
        // being swallowed as repeats.
        for ((button, screen) in listOf(R.id.ic_btn_map to MapsActivity::class, R.id.btn_local to LocalActivity::class, R.id.imgSetting to SettingActivity::class)) {
            tap(button)
            assertEquals(screen.java.name, started().component!!.className)
        }
        tap(R.id.imgPro)
        assertTrue(dialog() is RateDialog)
        dialog().dismiss()
        tap(R.id.ic_btn_compass)
        assertTrue(main.supportFragmentManager.findFragmentByTag("ThemeFragment") != null)
        // The first back press only closes the theme picker; the second one opens the exit dialog.
        main.onBackPressed()
        idle()
        main.onBackPressed()
        tap((dialog() as ExitDialog).findViewById<View>(R.id.txtExit)!!)
        assertTrue(main.isFinishing)
    }

    @Test
    fun mapAndLocalInfoTellWhatIsMissing() {
        // With online false the network info is left unchanged, which the map and local-info
        // buttons treat as offline.
        start(ACCESS_COARSE_LOCATION, online = false)
        tap(R.id.ic_btn_map)
        assertTrue(dialog() is NetworkErrorDialog)
        dialog().dismiss()
        tap(R.id.btn_local)
        assertTrue(dialog() is NetworkErrorDialog)
        dialog().dismiss()
        // A second start builds a new activity; from here main and b refer to it, and it sees a
        // network.
        start(ACCESS_COARSE_LOCATION)
        // With the network back, the local-info button now checks whether location is on, and
        // opens the GPS dialog because it is off.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        tap(R.id.btn_local)
        tap(dialog().also { assertTrue(it is GpsDialog) }.findViewById<View>(R.id.btn_ok)!!)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().action)
    }

    @Test
    fun locationTurnedOffShowsNoCoordinatesWithOrWithoutAPlace() {
        // Set before start, so the screen reads location as off from its first frame.
        AppPrefs.putBoolean("SW_LOCATION", false)
        start(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        // In the north the geocoder finds no place, and with location off the coordinates line
        // stays empty.
        fix(10.0, 10.0)
        assertEquals("", b.titleText.text.toString())
        // Once a place is found, both the coordinates and the place line read Turned off instead
        // of the values.
        fix(-33.8, 151.21)
        assertEquals(listOf("Turned off", "Turned off"), listOf(b.titleText.text, b.labelText.text))
    }
}
