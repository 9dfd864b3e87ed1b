/*
 * Runs the settings screen and the theme picker, then reads their effects on the compass and map
 * screens. setUp gives each test fresh preferences, a magnetometer and the location service's
 * binder. Each screen is built and idled a second, because a screen takes no tap in its first
 * second. Settings writes switches and theme links to AppPrefs. The compass and map screens read
 * those values, either when the next sensor event arrives or when they are next built. Theme
 * images load off the main thread, so assertShows polls the looper until the view's middle pixel
 * matches the asset's.
 */
package com.draromex.digital.compass.ui.activities

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import com.draromex.digital.compass.ui.fragments.ThemeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The settings screen's rows and the theme picker, each run from its screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * One magnetometer instance is shared by setUp and field, so the events reach the listener the
     * compass screen registered.
     */
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
    /**
     * The URL prefix that the theme links in preferences start with.
     */
    private val assets = "file:///android_asset/template/"

    @Before
    fun setUp() {
        // AppPrefs keeps the first test's preferences (GlobalApp fills it only when unset): this test's store.
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Added before any screen is built, so the compass screen finds a magnetometer to listen
        // to.
        sensors.addSensor(magnetometer)
        // Android hands the bound service's binder to bindService's callers; Robolectric only when told.
        val bind = Intent(app, LocationUpdatesService::class.java)
        // The service is created and bound by hand, and its binder is given to Robolectric, so the
        // screens' bindService gets a live connection.
        val binder = Robolectric.buildService(LocationUpdatesService::class.java, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, LocationUpdatesService::class.java), binder)
    }

    /**
     * Moves the main looper a second, which clears each screen's one-second tap guard.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // Idled a second after start, since each screen takes no tap in its first second.
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }
    /**
     * Builds a compass screen through create, start, resume and visible, then idles its first
     * second.
     */
    private fun compass() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * The map screen gets only a Magnetic extra, enough for the theme picker test.
     */
    private fun map() = Robolectric.buildActivity(MapsActivity::class.java,
        Intent(app, MapsActivity::class.java).putExtra("Magnetic", "50 µT")).setup().get().also { idle() }

    private fun tap(view: View) {
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Touches at (1, 1) inside the view, down then up, which counts as a click.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        // Idling a second after each tap clears the tap guard for the next tap and runs posted
        // work.
        idle()
    }

    /** Robolectric's networks lack the type name NetworkUtils reads; off is every one disconnected. */
    private fun network(on: Boolean) = app.getSystemService(ConnectivityManager::class.java).allNetworkInfo.forEach {
        // Gives each network its type name; when off, each network is also set to disconnected.
        ReflectionHelpers.setField(it, "mTypeName", ConnectivityManager.getNetworkTypeName(it.type))
        if (!on) shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
    }

    /**
     * Only x and y are set: 30 and 40 give √(900 + 1600) = 50 µT.
     */
    private fun field(x: Float, y: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(x, y, 0f)).build())

    @Test
    fun magneticSwitchHidesOrShowsTheFieldOnTheCompassScreen() {
        val settings = settings()
        // Turns the magnetic switch off and writes that to preferences before the compass screen
        // exists.
        tap(settings.binding.swMagnetic)
        assertFalse(settings.binding.swMagnetic.isChecked)
        val compass = compass()
        field(30f, 40f)
        // The compass screen built after the change shows the shutting-down text instead of a
        // value.
        assertEquals(app.getString(R.string.txt_shutting_down), compass.mBinding.valueText.text.toString())
        // Tapping the row flips the switch back on; the compass screen, still open, reads it at
        // the next event.
        tap(settings.binding.btnSettingMagnetic)
        assertTrue(settings.binding.swMagnetic.isChecked)
        field(30f, 40f)
        // The field of (30, 40, 0) shows as 50 µT.
        assertEquals("50 µT", compass.mBinding.valueText.text.toString())
    }

    @Test
    fun locationSwitchAsksForThePermissionThenNeedsANetwork() {
        // Location starts off, so tapping the switch asks for the permission instead of turning it
        // off.
        AppPrefs.putBoolean("SW_LOCATION", false)
        network(true)
        val settings = settings()
        tap(settings.binding.swLocation)
        val request = shadowOf(settings).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in request.requestedPermissions)
        // Answers with the requested code and permissions, every result set to granted: 0 means
        // granted and −1 denied.
        val answer = { granted: Int -> settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { granted }) }
        // Denied and not to be asked again: only the app's settings page can grant it.
        answer(-1)
        // A denial here opens the app's details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With the permission held and a granted answer, the switch turns on and the preference is
        // stored.
        answer(0)
        assertTrue(settings.binding.swLocation.isChecked)
        assertTrue(AppPrefs.getBoolean("SW_LOCATION", false))

        network(false)
        // With no network, the row turns location off and shows the network-unavailable dialog.
        tap(settings.binding.btnSettingLocation)
        assertFalse(AppPrefs.getBoolean("SW_LOCATION", true))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.message_network_not_available), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        // The close button dismisses the dialog.
        tap(dialog.findViewById(R.id.btnClose))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateShareFeedbackRemoveAdsAndVersion() {
        val settings = settings()
        // The version text combines Version with the build's version name.
        assertEquals("Version 1.0", settings.binding.versionText.text.toString())
        tap(settings.binding.btnShare)
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share sends a text link to the app's store page, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        tap(settings.binding.btnFeedback)
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(settings).nextStartedActivity.dataString)
        tap(settings.binding.imgBanner)
        // The banner opens the remove-ads panel, and its back button hides it.
        assertEquals(View.VISIBLE, settings.binding.removeAds.visibility)
        tap(settings.binding.btnBackRemoveAds)
        assertEquals(View.GONE, settings.binding.removeAds.visibility)

        tap(settings.binding.btnRate)
        assertTrue(settings.rateDialog.isShowing)
        // OK on the heart the dialog starts with submits the rating; from then on the row opens the store.
        tap(settings.rateDialog.findViewById(R.id.btn_ok))
        // Clears earlier starts, so the next read returns the store intent.
        shadowOf(settings).clearNextStartedActivities()
        tap(settings.binding.btnRate)
        assertFalse(settings.rateDialog.isShowing)
        // Once rated, the rate row opens the store page by its market: address and shows no
        // dialog.
        assertEquals("market://details?id=${app.packageName}", shadowOf(settings).nextStartedActivity.dataString)
    }

    private fun openPicker(screen: BaseActivity): ThemeFragment {
        // The compass button adds the picker under the tag ThemeFragment, and the lookup casts it
        // back.
        tap(screen.findViewById(R.id.ic_btn_compass))
        return screen.supportFragmentManager.findFragmentByTag("ThemeFragment") as ThemeFragment
    }

    private fun thumb(picker: ThemeFragment, index: Int): View {
        // A ViewPager2's first child is its RecyclerView, which holds one page per tab.
        val pages = picker.binding.viewPager.getChildAt(0) as RecyclerView
        // The page at the current tab; its first child is the grid of thumbs.
        val page = pages.findViewHolderForAdapterPosition(picker.binding.viewPager.currentItem)!!.itemView as ViewGroup
        // Only thumbs that the RecyclerView has laid out have view holders; any other index makes
        // this throw.
        return (page.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Waits for the image loader, then compares the middle pixel with the asset's. */
    private fun assertShows(asset: String, view: ImageView) {
        // Reads the middle pixel of the asset as the colour the view should show.
        val want = BitmapFactory.decodeStream(app.assets.open("template/$asset")).let { it.getPixel(it.width / 2, it.height / 2) }
        var shown: Int? = null
        // Tries up to 100 times, about two seconds of sleeps in all, because images load on
        // another thread.
        repeat(100) {
            // Idling runs the loader's posted result, which sets the drawable on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            shown = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
            // repeat is inline, so this return ends assertShows as soon as the colours match.
            if (shown == want) return
            Thread.sleep(20)
        }
        // Fails with both colours in hex and the asset name as its message; if no bitmap ever
        // appeared, the shown value is null.
        assertEquals(asset, Integer.toHexString(want), shown?.let(Integer::toHexString))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickerOnTheCompassScreenShowsTheChoiceAndKeepsIt() {
        val compass = compass()
        val picker = openPicker(compass)
        val tabs = picker.binding.tabLayout
        // On the compass screen the picker has two tabs, one for the compass and one for the
        // background.
        assertEquals(listOf("Compass", "Background"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertShows("Analog/thumb/face2-needle2.webp", thumb(picker, 1).findViewById(R.id.img_theme))
        // Choosing a thumb closes the picker and stores the full face and needle links, not the
        // thumb's.
        tap(thumb(picker, 1))
        assertNull(compass.supportFragmentManager.findFragmentByTag("ThemeFragment"))
        assertEquals(assets + "Analog/face2.webp", AppPrefs.getString("LINK_COMPASS", null))
        assertEquals(assets + "Analog/needle2.webp", AppPrefs.getString("LINK_POINTER", null))
        assertShows("Analog/face2.webp", compass.mBinding.clockFace)
        assertShows("Analog/needle2.webp", compass.mBinding.needle)

        val again = openPicker(compass)
        again.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        tap(thumb(again, 0))
        // The background link stores the thumb path itself, and the screen shows that image.
        assertEquals(assets + "Background/thumb/bg1.webp", AppPrefs.getString("LINK_BACKGROUND", null))
        assertShows("Background/thumb/bg1.webp", compass.mBinding.imgBackground)

        openPicker(compass)
        // With the picker open, back closes the picker and does not open the exit dialog.
        compass.onBackPressed()
        idle()
        assertNull(compass.supportFragmentManager.findFragmentByTag("ThemeFragment"))
        assertFalse(compass.dialogExitApp.isShowing)

        // A newly built compass screen reads the saved links and shows the same face and
        // background.
        val next = compass()
        assertShows("Analog/face2.webp", next.mBinding.clockFace)
        assertShows("Background/thumb/bg1.webp", next.mBinding.imgBackground)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickerOnTheMapScreenChangesTheMapsDialAndNeedle() {
        val map = map()
        val picker = openPicker(map)
        // On the map screen the picker has only the compass tab.
        assertEquals(1, picker.binding.tabLayout.tabCount)
        tap(thumb(picker, 1))
        assertEquals(assets + "Analog/face2.webp", AppPrefs.getString("LINK_COMPASS_MAP", null))
        assertEquals(assets + "Analog/needle2.webp", AppPrefs.getString("LINK_POINTER_MAP", null))
        // The map's choice is stored under its own _MAP keys and leaves the compass screen's key
        // unset.
        assertNull(AppPrefs.getString("LINK_COMPASS", null))
        assertShows("Analog/face2.webp", map.mBinding.clockFace)
        assertShows("Analog/needle2.webp", map.mBinding.needle)
        // A newly built map screen also shows the chosen needle.
        assertShows("Analog/needle2.webp", map().mBinding.needle)
    }
}
