package com.draromex.digital.compass.ui.activities.splash

import app.res.task.TaskBase
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics2.AppAnalytics
import app.analytics2.CacheSettings
import app.analytics2.DelayedRunner
import app.ads.control.AdConfig
import app.ads.control.AdManager
import app.ui.binding.SplashBinding
import app.compass.callbacks.splash.RemoteConfigFetchListener
import app.compass.callbacks.splash.SplashAdCallback
import app.compass.callbacks.splash.SplashToggleCallback
import app.util.handler.HandlerUtil
import app.shared.data.local.store.prefs.AppPrefs
import com.google.gson.Gson
import com.galvofen.networklibs.core.model.Advertisement
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import com.draromex.digital.compass.ui.activities.MainActivity
import partner.admob.AppOpenAdsUtils
import ads.core.AdLoaderHost
import app.ads.AdvertisementHolder
import java.util.HashMap

/**
 * Splash screen that shows ads and opens MainActivity. It finishes only after both navigateToMain
 * and showAdAndNavigate have run, in either order.
 */
class SplashActivity : BaseActivity() {
    var binding: SplashBinding? = null
    lateinit var splashHelper: DelayedRunner
    lateinit var firebaseUtils: AppAnalytics
    val logTag = "SplashActivity"
    val initialState = 1

    // State to track if cache is loaded and remote config is ready
    var cacheLoaded = false
    @JvmField var remoteConfigReady = false

    // State to track whether navigation happened and ads were set up
    @JvmField var navigatedToMain = false
    var adCompleted = false

    // Method to set up AppOpenAds with a listener
    fun setupAppOpenAds() {
        val isFirstOpen = AppPrefs.getBoolean("FIRST_OPEN_APP", true)
        AppOpenAdsUtils.getInstance().adListener = object : TaskBase() {
            override fun onStart() {
                // onStart resumes the reload and waits 1500 ms through SplashToggleCallback, while
                // onIdle navigates at once.
                AdLoaderHost.getInstance().startReload()
                navigateAfterDelay(isFirstOpen, true)
            }

            override fun onIdle() {
                navigateAfterDelay(isFirstOpen, false)
            }

            override fun onStop() {
                logAdEvent(34)
            }
        }
        // Ensure the current activity is set before trying to show the ad
        if (AppOpenAdsUtils.getInstance().currentActivity == null) {
            // An activity already set is kept; this one is used only when none is set.
            AppOpenAdsUtils.getInstance().currentActivity = this
        }
        AppOpenAdsUtils.getInstance().showAdIfAvailable()
    }

    // Continues to the next screen, after a delay when showAppOpenAds is true
    fun navigateAfterDelay(isFirstOpen: Boolean, showAppOpenAds: Boolean) {
        if (showAppOpenAds) {
            // Schedule the next step after a delay of 1500ms (1.5 seconds)
            HandlerUtil.getInstance().scheduleMessage(SplashToggleCallback(isFirstOpen, this), 1500)
        } else {
            // Directly navigate to MainActivity
            navigateToMain(!isFirstOpen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        AppPrefs.loadImage(
            this@SplashActivity, binding?.imgSplash, R.drawable.img_splash
        )
        binding?.imgSplash?.let {
            scaleView(it, 400, 400)
        }

        splashHelper = DelayedRunner()
        firebaseUtils = AppAnalytics.getInstance(this)
        AdLoaderHost.getInstance().timerShowFull =
            AppPrefs.getInt("RELOAD_TIMER_SHOW_FULL_AD", 25000)
        AppOpenAdsUtils.intervalMinutes = AppPrefs.getInt(
            "BETWEEN_SHOW_OPEN_AD", AppOpenAdsUtils.intervalMinutes
        )
        // Reset state
        cacheLoaded = false
        remoteConfigReady = false

        // Fetch remote config with its default values
        val defaultValues = HashMap<String, Any>()
        defaultValues["DIGITAL_COMPASS_TIMER_SHOW_FULL"] = 25000
        // Same AppOpenAdsUtils.intervalMinutes value passed with BETWEEN_SHOW_OPEN_AD above.
        defaultValues["DIGITAL_COMPASS_TIMER_OPEN_AD"] = AppOpenAdsUtils.intervalMinutes
        defaultValues["DIGITAL_COMPASS_CHECK_UPDATE_APP"] = 1
        defaultValues["DIGITAL_COMPASS_REQUEST_NAVIGATE_AD"] = ""
        val remoteConfig = firebaseUtils.fetchConfig(false, defaultValues)

        remoteConfig.fetch(CacheSettings.fetchIntervalSeconds).addOnCompleteListener(
            this, RemoteConfigFetchListener(this, remoteConfig)
        )

        // Use the cached navigation data unless remote config is already ready
        if (!remoteConfigReady) {
            cacheLoaded = true
            loadNavigationCache() // Show ad and navigate with cached data
        } else {
            cacheLoaded = false
        }

        // Check if AppOpenAd is available and set up the listener
        if (AppOpenAdsUtils.getInstance().isAdAvailable) {
            setupAppOpenAds()
            logAdEvent(33)
        } else {
            // Handle case where the app open ad is not yet available
            val isFirstOpen = AppPrefs.getBoolean("FIRST_OPEN_APP", true)
            // With no app open ad available, SplashAdCallback runs after 3000 ms instead of
            // waiting on the ad listener.
            HandlerUtil.getInstance().scheduleMessage(SplashAdCallback(this, isFirstOpen), 3000)
        }
    }

    fun navigateToMain(isShowFullDialog: Boolean) {
        navigatedToMain = true
        AppPrefs.putBoolean("FIRST_OPEN_APP", false)
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialog)
        startActivity(mainIntent)
        // Finish only if showAdAndNavigate already ran. That method checks navigatedToMain the
        // same way, so whichever of the two runs second finishes the activity.
        if(adCompleted)
            finish()
    }

    /**
     * Keeps the navigate ad from remote config in the holder, where cacheNavigateAdvertisement
     * takes it once the country lookup ends.
     */
    fun prepareNavigateAd(advertisement: Advertisement) {
        AdvertisementHolder.getInstance().advertisement = advertisement
    }

    /**
     * Remote config brought no navigate ad: go on with the cached one if it was not applied yet.
     * MainActivity is opened by SplashAdCallback or the app-open ad, not here.
     */
    fun openNextScreen() {
        if (!cacheLoaded) {
            cacheLoaded = true
            loadNavigationCache()
        }
    }

    fun loadNavigationCache() {
        val cachedNavigateApp = AppPrefs.getString("CACHE_NAVIGATE_APP", "")
        // When AppPrefs.isEmpty holds for the cached string, AdConfig's default advertisement is used instead
        // of parsing.
        if (AppPrefs.isEmpty(cachedNavigateApp)) {
            // No cached navigation, use the default advertisement
            showAdAndNavigate(AdConfig.createDefaultAdvertisement())
        } else {
            // Parse the cached data if it exists
            val cachedAd = AppPrefs.getAdvertisement(
                cachedNavigateApp
            )
            // A null result (a cache that does not parse) falls back to the default advertisement.
            if (cachedAd != null) {
                // A local for which AppPrefs.isEmpty holds is replaced by the CACHE_LOCALE_APP value, with
                // AppPrefs.getLanguageCode() as the second argument.
                if (AppPrefs.isEmpty(cachedAd.local)) {
                    cachedAd.local = AppPrefs.getString(
                        "CACHE_LOCALE_APP",
                        AppPrefs.getLanguageCode()
                    )
                }
                showAdAndNavigate(cachedAd)
            }
            if (cachedAd == null) showAdAndNavigate(AdConfig.createDefaultAdvertisement())
        }
    }

    fun showAdAndNavigate(cachedAd: Advertisement) {
        // initAds comes first, then the cached config is applied, and only then are the
        // native ads preloaded and the app open ad loaded.
        AdManager.getInstance().initAds(this)
        AdManager.getInstance().updateAdConfig(cachedAd)
        AdManager.getInstance().preloadNativeAds(this, null)
        AdManager.getInstance().loadAppOpenAd(this)
        adCompleted = true
        // Mirror of the check in navigateToMain.
        if(navigatedToMain)
            finish()
    }

    override fun onDestroy() {
        // The listener object captures this activity, so it is cleared from the shared
        // AppOpenAdsUtils instance before destruction, unless MainActivity has put its own there.
        if (!navigatedToMain)
            AppOpenAdsUtils.getInstance().adListener = null
        super.onDestroy()
    }

    companion object {
        const val defaultFlag = 0
        fun cacheNavigateAdvertisement(context: SplashActivity, local: String, it: Advertisement) {
            // The given advertisement takes the locale and goes into the holder. It is then saved as
            // JSON under CACHE_NAVIGATE_APP, the key loadNavigationCache reads.
            val advertisement = it.apply {
                this.local = local
            }
            AdvertisementHolder.getInstance().advertisement = advertisement
            val cacheNavigateApp = Gson().toJson(advertisement)
            AppPrefs.putString("CACHE_NAVIGATE_APP", cacheNavigateApp)
        }
    }
}
