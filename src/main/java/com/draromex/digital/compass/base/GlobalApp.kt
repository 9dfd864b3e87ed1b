/*
 * Runs once at process start. It stores the application context in a static field, then starts
 * analytics, Crashlytics, ad ids, the daily notification alarm, shared preferences and the mobile
 * ads SDK. It then wires the AppOpenAdsUtils singleton into activity and process lifecycles and
 * sets server config.
 */
package com.draromex.digital.compass.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.StrictMode
import android.preference.PreferenceManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import ads.core.handler.AppFlags
import app.analytics2.AppAnalytics
import app.config.ServerConfig
import app.notification.NotificationHelper
import app.ads.control.AdConfig
import app.shared.data.local.store.prefs.AppPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ads2.MobileAdsInitializer
import partner.admob.AppOpenAdsUtils

class GlobalApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set first because the following steps read context.
        context = applicationContext

        AppAnalytics.getInstance(context)

        // Turn on Crashlytics collection and persist the setting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        AdConfig.loadAdIds(this)

        NotificationHelper.scheduleDailyAlarm()

        AppFlags.enabled = true
        // Keeps existing preferences and only fills them in when none are set.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
        AppPrefs.appContext = context

        MobileAdsInitializer.initialize(applicationContext)

        val appOpenId = AdConfig.adMobAppOpenId
        val utils = AppOpenAdsUtils.getInstance()
        utils.application = this
        // Registered for both per-activity callbacks and process foreground/background events; its
        // ad unit id is assigned right after.
        registerActivityLifecycleCallbacks(utils)
        ProcessLifecycleOwner.get().lifecycle.addObserver(utils)
        utils.adUnitId = appOpenId

        ServerConfig.enabled = false
        ServerConfig.baseUrl = "https://203.0.113.10"

        // Installs a VM policy built with no checks enabled, replacing any previous one.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }
}
