package com.draromex.digital.compass.ui.activities.splash

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import ads.core.AdLoaderHost
import app.ads.AdManager
import app.ads.AdvertisementHolder
import app.config.ServerConfig
import app.res.task.TaskBase
import app.shared.data.local.store.prefs.AppPrefs
import backend.AppBackend
import backend.RemoteConfigBackend
import com.draromex.digital.compass.R
import com.draromex.digital.compass.ui.activities.MainActivity
import com.draromex.digital.compass.ui.activities.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import partner.admob.AppOpenAdsUtils
import java.time.Duration

/** The way in: the launcher's tutorial, then the splash, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class EntryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppPrefs.appContext = app
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(app)
    }

    @After
    fun tearDown() = RemoteConfigBackend.values.clear()

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launch(): TutorialActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(TutorialActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(TutorialActivity::class.java, launcher).setup().get().also { idle() }
    }

    private fun Activity.tap(id: Int) {
        val view = findViewById<View>(id)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        }
        idle()
    }

    private fun Activity.shown() =
        listOf(R.id.tv_next_one, R.id.tv_next, R.id.tv_skip, R.id.tv_try, R.id.indicator).filter { findViewById<View>(it).isShown }

    private fun Activity.opened(next: Class<*>) = shadowOf(this).nextStartedActivity.also {
        assertEquals(next.name, it.component!!.className)
        assertTrue(isFinishing)
    }

    @Test
    fun firstLaunchPagesThroughTheTutorialToTheSplash_laterLaunchGoesStraightThere() {
        val tutorial = launch()
        assertEquals(listOf(R.id.tv_next_one), tutorial.shown())
        tutorial.tap(R.id.tv_next_one)
        assertEquals(listOf(R.id.tv_next, R.id.tv_skip, R.id.indicator), tutorial.shown())
        tutorial.tap(R.id.tv_next)
        tutorial.tap(R.id.tv_next)
        assertEquals(3, tutorial.binding!!.viewPager.currentItem)
        assertEquals(listOf(R.id.tv_try), tutorial.shown())
        tutorial.tap(R.id.tv_try)
        tutorial.opened(SplashActivity::class.java)
        assertFalse(AppPrefs.getBoolean("is_first_install_app", true))
        launch().opened(SplashActivity::class.java)

        AppPrefs.putBoolean("is_first_install_app", true)
        launch().apply { tap(R.id.tv_next_one); tap(R.id.tv_skip) }.opened(SplashActivity::class.java)
    }

    @Test
    fun splashTakesPublishedConfigAppliesCachedAdAndOpensMainAfterItsDelay() {
        ServerConfig.baseUrl = AppBackend.shared().url() // the client serves the country lookup too
        RemoteConfigBackend.values.putAll(mapOf("DIGITAL_COMPASS_TIMER_SHOW_FULL" to "30000", "DIGITAL_COMPASS_TIMER_OPEN_AD" to "7",
            "DIGITAL_COMPASS_REQUEST_NAVIGATE_AD" to """{"facebook":true,"fbAdsBanner":"published"}"""))
        AppPrefs.putString("CACHE_NAVIGATE_APP", """{"facebook":true,"fbAdsBanner":"cached"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("cached", AdManager.getInstance().advertisement.fbAdsBanner)
        idle()
        assertEquals(30000, AdLoaderHost.getInstance().timerShowFull)
        assertEquals(30000, AppPrefs.getInt("RELOAD_TIMER_SHOW_FULL_AD", 0))
        assertEquals(7, AppOpenAdsUtils.intervalMinutes)
        assertEquals(7, AppPrefs.getInt("BETWEEN_SHOW_OPEN_AD", 0))
        // The country lookup (no network here) fails; the published ad is cached with the stored locale.
        for (i in 0..200) if (AppPrefs.getAdvertisement(AppPrefs.getString("CACHE_NAVIGATE_APP", ""))!!.local == null) Thread.sleep(20)
        assertEquals("en", AppPrefs.getAdvertisement(AppPrefs.getString("CACHE_NAVIGATE_APP", ""))!!.apply { assertEquals("published", fbAdsBanner) }.local)

        idle(2800) // no app-open ad: SplashAdCallback goes on at 3 s
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        idle(200)
        assertFalse(splash.get().opened(MainActivity::class.java).getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true))
        val mainListener = object : TaskBase() {
            override fun onStart() {}
            override fun onStop() {}
        }
        AppOpenAdsUtils.getInstance().adListener = mainListener // MainActivity's, set in its onCreate
        splash.destroy()
        assertSame(mainListener, AppOpenAdsUtils.getInstance().adListener)

        // Next launch, with a cached navigate ad that does not parse: not the first open any more.
        AppPrefs.putString("CACHE_NAVIGATE_APP", "not json")
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(3000)
        assertTrue(again.opened(MainActivity::class.java).getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false))
    }

    @Test
    fun countryLookupCachesTheAdItIsGivenWithItsLocale() {
        AdvertisementHolder.getInstance().advertisement = AppPrefs.getAdvertisement("""{"fbAdsBanner":"older"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        SplashActivity.cacheNavigateAdvertisement(splash, "fr", AppPrefs.getAdvertisement("""{"fbAdsBanner":"fetched"}""")!!)
        val cached = AppPrefs.getAdvertisement(AppPrefs.getString("CACHE_NAVIGATE_APP", ""))!!
        assertEquals(listOf("fetched", "fr"), listOf(cached.fbAdsBanner, cached.local))
    }
}
