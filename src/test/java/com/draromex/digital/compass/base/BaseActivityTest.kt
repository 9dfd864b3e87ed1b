/*
 * Builds a BaseActivity, initialises ads and drives its interstitial, banner, native and
 * exit-dialog paths, advancing the looper a second at a time, then checks what each leaves behind.
 * Each test gets a new activity from setUp; facebookOnly steers later native loads into the
 * Facebook manager's map, which facebookNatives reads by key.
 */
package com.draromex.digital.compass.base

import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.ads.AdManager
import app.ads.control.OnAdStateListener
import app.ads.control.VisibilityCallback
import app.dialog.ExitDialog
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.galvofen.networklibs.core.model.Advertisement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/** BaseActivity's ad services as the screens call them, with no ad served. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private lateinit var activity: BaseActivity
    /**
     * A getter, so each use sees the map as it is now.
     */
    private val facebookNatives get() = ads.nativead.NativeAdManager.getInstance().nativeAds

    @Before
    fun setUp() {
        AppPrefs.appContext = RuntimeEnvironment.getApplication()
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(AppPrefs.appContext)
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Runs after the activity exists, since initAds is given it.
        app.ads.control.AdManager().initAds(activity)
    }

    /**
     * Advances the main looper by a whole second, after which the tests expect loading dialogs
     * gone and failed loads reported.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun facebookOnly() {
        // A fresh Advertisement with only isFacebook set.
        AdManager.getInstance().advertisement = Advertisement().apply { isFacebook = true }
    }

    @Test
    fun interstitialWithNoFillRunsTheButtonsActionEveryTap() {
        var runs = 0
        val button = object : OnAdStateListener {
            override fun onAdStateChanged(isShowing: Boolean) {
                // Every state change counts as one run of the button's action.
                if (isShowing) activity.preloadAd()
                runs++
            }
        }
        activity.showInterstitialAd(button)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        val texts = ArrayList<View>()
        // The loading dialog is found by its text: exactly one view carries text_loading_ad.
        loading.window!!.decorView.findViewsWithText(texts, activity.getString(R.string.text_loading_ad), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, texts.size)
        idle()
        // With no ad served, the dialog closes after the wait and the action has run once.
        assertFalse(loading.isShowing)
        assertEquals(1, runs)
        activity.showInterstitialAd(button)
        // A second tap runs the action again, so a no-fill does not block later taps.
        idle()
        assertEquals(2, runs)
    }

    @Test
    fun slotsLoadOnTheChosenNetworkStayEmptyOnFailureAndAreFreedUnderTheirKey() {
        // Robolectric's default networks (mobile connected) lack the type name that NetworkUtils reads.
        activity.getSystemService(ConnectivityManager::class.java).allNetworkInfo
            .forEach { ReflectionHelpers.setField(it, "mTypeName", ConnectivityManager.getNetworkTypeName(it.type)) }
        val banner = LinearLayout(activity)
        // The banner loads before facebookOnly and the native after it, so only the native load
        // sees that choice.
        activity.loadBannerAd(banner, "screen")
        facebookOnly()
        val events = ArrayList<String>()
        activity.loadNativeAd(LinearLayout(activity), "screen", object : VisibilityCallback {
            override fun onShow() { events.add("failed") }
            override fun onDismiss() { events.add("shown") }
        })
        idle()
        // The banner is registered under its key although nothing filled it, and its container
        // stays empty.
        assertTrue(app.ads2.AdManager.getInstance().bannerViews.containsKey("screen"))
        assertEquals(0, banner.childCount)
        assertTrue(facebookNatives.containsKey("screen"))
        // Exactly one callback arrives, the one wired to onShow.
        assertEquals(listOf("failed"), events)

        // trackEvent with the same key frees both the banner and the native slot.
        activity.trackEvent("screen")
        assertFalse(app.ads2.AdManager.getInstance().bannerViews.containsKey("screen"))
        assertFalse(facebookNatives.containsKey("screen"))
    }

    @Test
    fun exitDialogLoadsItsSlotUnderItsKeyReleasesItExitsAndCancels() {
        facebookOnly()
        var exits = 0
        // Keys present before the dialog, so its own slot can be isolated by set difference.
        val before = facebookNatives.keys.toSet()
        val dialog = ExitDialog(activity) { exits++ }
        dialog.show()
        idle()
        val key = facebookNatives.keys - before
        assertEquals(1, key.size)
        assertFalse("" in key)
        // With no fill the ad area is hidden and the exit image shown in its place.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_ads).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.img_exit).visibility)

        tap(dialog.findViewById(R.id.txtCancel)!!)
        assertFalse(dialog.isShowing)
        // Cancelling frees the dialog's slot and does not run the exit callback.
        assertFalse(facebookNatives.keys.any { it in key })
        assertEquals(0, exits)

        dialog.show()
        tap(dialog.findViewById(R.id.txtExit)!!)
        assertFalse(dialog.isShowing)
        // Exit closes the dialog and runs the callback once.
        assertEquals(1, exits)
    }

    private fun tap(view: View) {
        // Down then up at (1,1) make a click; the idle lets posted work run.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
    }
}
