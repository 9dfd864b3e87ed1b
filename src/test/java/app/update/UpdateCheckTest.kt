/*
 * Drives the update check end to end: a remote config key, a request to the backend, a cached
 * reply in preferences and the dialog that follows. The backend is shared across tests, so each
 * test compares against the request count taken before its action. setUp points preferences, the
 * server address and analytics at test objects, and tearDown clears the remote values, analytics
 * hook and locale so they do not carry into the next test. Replies arrive on another thread, so
 * updateDialog polls the main looper until a dialog shows or time runs out.
 */
package app.update

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.analytics2.AppAnalytics
import app.analytics2.CacheSettings
import app.config.ServerConfig
import app.dialog.UpdateDialog
import app.shared.data.local.store.prefs.AppPrefs
import backend.AppBackend
import backend.RemoteConfigBackend
import com.draromex.digital.compass.R
import com.draromex.digital.compass.ui.activities.LocationUpdatesService
import com.draromex.digital.compass.ui.activities.MainActivity
import com.galvofen.networklibs.core.network.RestClient
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.ServerSocket
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()
    /**
     * One backend for the whole run; its request list keeps growing.
     */
    private val backend = AppBackend.shared()
    /**
     * Names of the events logged through the analytics hook installed in setUp, in order.
     */
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        AppPrefs.appContext = app
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        ServerConfig.baseUrl = backend.url()
        // The shared analytics instance is replaced by one that only records event names.
        AppAnalytics.instance = object : AppAnalytics(app) {
            override fun logEvent(eventName: String, eventParams: Bundle?) {
                events.add(eventName)
            }
        }
    }

    @After
    fun tearDown() {
        AppAnalytics.instance = null
        RemoteConfigBackend.values.clear()
        Locale.setDefault(locale)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The update dialog once it shows (the backend answers on another thread), else null. */
    private fun updateDialog(waitMs: Long = 5000): UpdateDialog? {
        // Polls every 20 ms of real time, idling the looper each round so work posted by the reply
        // gets run; 5000 ms allows about 250 rounds.
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            idle()
            (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing }?.let { return it }
            Thread.sleep(20)
        }
        // A null result lets a test assert that no dialog came.
        return null
    }

    private fun UpdateDialog.text() = findViewById<TextView>(R.id.tv_update_content).text.toString()

    private fun UpdateDialog.tapUpdate() {
        val view = findViewById<View>(R.id.tv_update)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at (1,1) make a click; the idle after it runs what the click posts.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
    }

    /**
     * Writes a cached reply under APP_UPDATE; its separate Vietnamese and English texts let a test
     * see which locale was used.
     */
    private fun cache(version: Int, force: String, url: String) = AppPrefs.putString("APP_UPDATE",
        """{"appInfo":{"versionCode":$version,"forceUpdate":"$force","updateVi":"Bản mới","updateEn":"New","urlSwitch":"$url"}}""")

    /** MainActivity's check: the published key fetched, then UpdateCheckListener. */
    private fun check(activity: Activity, published: String): UpdateChecker {
        RemoteConfigBackend.values["DIGITAL_COMPASS_CHECK_UPDATE_APP"] = published
        val checker = UpdateChecker(activity)
        // Asks for the key with 1 as its default, then fetches it and hands the result to
        // UpdateCheckListener tied to the activity.
        val config = checker.analytics.fetchConfig(false, hashMapOf("DIGITAL_COMPASS_CHECK_UPDATE_APP" to 1))
        config.fetch(CacheSettings.fetchIntervalSeconds).addOnCompleteListener(activity, UpdateCheckListener(checker, config))
        return checker
    }

    @Test
    fun publishedKeyAsksBackend_newerVersionShowsDialog_updateOpensStoreAndLogs() {
        val asked = backend.requests.size
        RemoteConfigBackend.values["DIGITAL_COMPASS_CHECK_UPDATE_APP"] = "2"
        // Android hands MainActivity the location service's binder; Robolectric does when told.
        val service = LocationUpdatesService::class.java
        val bind = Intent(app, service)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, service),
            Robolectric.buildService(service, bind).create().get().onBind(bind))
        // Starting MainActivity runs its own update check; check is not called here.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = updateDialog()!!
        // Exactly one new request, carrying the package name and the default en locale.
        assertEquals(listOf("/App/API/check_update.php?package_name=${app.packageName}&locale=en"), backend.requests.drop(asked))
        // The published key is stored as CHECK_UPDATE once the check has used it.
        assertEquals(2, AppPrefs.getInt("CHECK_UPDATE", 1))
        assertEquals("A new version of Digital Compass is available. Update now for the latest improvements.", dialog.text())
        // The later button is shown because this reply is not forced.
        assertTrue(dialog.findViewById<View>(R.id.tv_later).isShown)
        dialog.tapUpdate()
        assertFalse(dialog.isShowing)
        // Tapping update closed the dialog and opened the store page for the package, then logged
        // ACT_UPDATE_APP.
        assertEquals("market://details?id=com.draromex.digital.compass", shadowOf(main).nextStartedActivity.dataString)
        assertEquals("ACT_UPDATE_APP", events.last())
    }

    @Test
    fun sameKeyReplaysCache_forcedHasNoLaterAndOpensUrlSwitch_sameVersionShowsNothing() {
        Locale.setDefault(Locale("vi"))
        cache(3, "yes", "https://example.org/compass")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val asked = backend.requests.size
        // Published 1 equals the stored value, so no request is sent and the cached reply is
        // replayed.
        check(activity, "1") // the stored CHECK_UPDATE is 1 by default

        val forced = updateDialog()!!
        assertEquals(asked, backend.requests.size)
        // The vi locale picks the updateVi text.
        assertEquals("Bản mới", forced.text())
        assertFalse(forced.findViewById<View>(R.id.tv_later).isShown)
        forced.tapUpdate()
        // A forced dialog stays open after update is tapped, and opens urlSwitch instead of the
        // store.
        assertTrue(forced.isShowing)
        assertEquals("https://example.org/compass", shadowOf(activity).nextStartedActivity.dataString)

        forced.dismiss()
        cache(2, "no", "") // the installed versionCode
        check(activity, "1")
        // A cached version equal to the installed one shows nothing; the wait is cut to 500 ms
        // since no dialog is expected.
        assertNull(updateDialog(500))
    }

    @Test
    fun backendDownOrRemoteConfigLateFallsBackToCache() {
        cache(3, "no", "")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The client is built once, on the base URL of its first use: here a port nobody serves.
        ReflectionHelpers.setStaticField(RestClient::class.java, "mSelf", null)
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // the request fails.
        ServerConfig.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        check(activity, "5")
        // With the backend unreachable, the cached English reply is shown.
        assertEquals("New", updateDialog()!!.text())
        // Resetting the client again makes its next use pick up the real backend address.
        ReflectionHelpers.setStaticField(RestClient::class.java, "mSelf", null)
        ServerConfig.baseUrl = backend.url()
        ShadowDialog.getLatestDialog().dismiss()

        // Remote config silent for 3 s: MainActivity's runnable replays the cache; its late answer is dropped.
        UpdateCheckRunnable(check(activity, "6")).run()
        assertEquals("New", updateDialog()!!.text())
        // Still 5: the key from the failed-backend check was stored, and 6 never replaced it.
        assertEquals(5, AppPrefs.getInt("CHECK_UPDATE", 1))
    }
}
