/*
 * Base class that activities extend for click throttling, analytics logging, screen-width view
 * scaling, fragment add and removal, and ad display. Banner, native and interstitial ads go
 * through AdManager and AdLoaderHost. Native loads and view show/hide are posted as handler
 * messages rather than run inline. onCreate installs an app-open listener on the AppOpenAdsUtils
 * singleton for each activity whose class name lacks SplashActivity, and onDestroy clears it, so
 * the two must stay paired.
 */
package com.draromex.digital.compass.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ads.core.AdLoaderHost
import app.ads.AdManager
import adkit.sdk.manager.BannerLoadTask
import app.ads.DrawableIds
import ads.core.AdCallback
import ads.core.AdProvider
import app.dialog.DialogRegistry
import app.dialog.ShowDialogTask
import adlib.util.LayoutIds
import ads.core.handler.NetworkUtils
import adlib.util.ThemeIds
import app.analytics2.AppAnalytics
import app.util.CompassAction
import app.util.handler.HandlerUtil
import app.util.handler.MessageCallback
import app.ui.anim.HideViewAction
import app.ui.anim.NativeAdAction
import app.ui.anim.NullCallback
import app.ui.anim.ShowViewAction
import app.ads.control.AdDialogTask
import app.ads.control.AdState
import app.ads.control.FullScreenAdCallback
import app.ads.control.OnAdStateListener
import app.ads.control.VisibilityCallback
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import app.res.task.TaskBase
import partner.admob.AppOpenAdsUtils

open class BaseActivity : AppCompatActivity() {

    /**
     * Elapsed-realtime of the last accepted click; the initial 0 lets the first click through.
     */
    private var lastClickTime: Long = 0

    /**
     * Accepts a click only if 1000 ms have passed since the last accepted one, and rejected clicks
     * leave the timestamp alone, so taps at 5000, 5600 and 6000 ms give true, false, true. Using
     * elapsedRealtime keeps wall-clock changes from affecting it.
     */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000) return false
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Logs an analytics event named by the action's name, passing params through unchanged.
     */
    fun trackAction(
        action: CompassAction,
        params: Bundle? = null
    ) {
        val analytics = AppAnalytics.getInstance(this)
        analytics.logEvent(action.name, params)
    }

    fun logEvent(action: CompassAction) = trackAction(action)

    /**
     * Calls release on the AdManager singleton for key and loads nothing.
     */
    fun loadAdByKey(key: String) {
        AdManager.getInstance().release(key)
    }

    /** Frees the ads that the screen loaded under key (its banner or native slot); called in onDestroy. */
    fun trackEvent(key: String) = loadAdByKey(key)

    /**
     * Logs the numeric code with the runtime subclass's simple name under "cls_name_log", so each
     * subclass reports its own name.
     */
    open fun sendClassEvent(clsKey: Int) {
        val clsName = javaClass.simpleName
        val bundle = Bundle().apply {
            putString("cls_name_log", clsName)
        }
        AppAnalytics.getInstance(this).logEventWithCode(clsKey, bundle)
    }

    fun logAdEvent(clsKey: Int) = sendClassEvent(clsKey)

    /**
     * Removes the given fragment in one transaction, then pops the top back-stack entry. Both are
     * queued rather than run at once, and the commit runs first.
     */
    fun replaceFragment(fragment: Fragment) {
        val manager = this.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
        manager.popBackStack()
    }

    /**
     * Scales against a 1080 px reference width. For example, on a 720 px screen, refW 300 and refH
     * 150 give 200 by 100 px, and refH of DEFAULT_VALUE makes the view square. Integer division
     * truncates, refW 0 with a non-zero refH throws ArithmeticException, and view.layoutParams
     * must already exist.
     */
    open fun scaleView(view: View, refW: Int, refH: Int = DEFAULT_VALUE) {
        val screenW = AppPrefs.getDisplayMetrics().widthPixels
        val width = screenW * refW / 1080
        val height = if (refH == DEFAULT_VALUE) width else width * refH / refW
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    fun scaleIcon(view: View, size: Int) = scaleView(view, size)

    fun resizeView(view: View, refW: Int, refH: Int = DEFAULT_VALUE) = scaleView(view, refW, refH)

    /**
     * Returns silently when the manager isn't ready, ads are off or there is no network. Otherwise
     * it hands a BannerLoadTask to the manager, and BannerAdListener styles the container once the
     * banner is shown.
     */
    fun loadBannerAd(layoutContainer: LinearLayout, adUnitId: String) {
        val adManager = AdManager.getInstance()
        val callback = BannerAdListener(layoutContainer)

        if (!adManager.isReady ||
            !adManager.adsEnabled ||
            !NetworkUtils.getInstance().isNetworkAvailable(this)
        ) return

        BannerLoadTask(
            adManager,
            this,
            layoutContainer,
            4,
            callback,
            adUnitId
        ).let { adManager.runTask(it) }
    }

    /**
     * Posts the native-ad load as message 0 to a Handler on the calling thread's Looper, so it
     * runs on a later pass instead of inline. The calling thread must have a Looper.
     */
    fun loadNativeAd(container: LinearLayout, adId: String, callback: VisibilityCallback?) {
        HandlerUtil.getInstance()
        val action = NativeAdAction(this, container, adId, callback)
        val messageCallback = MessageCallback(action)
        Handler(messageCallback).sendEmptyMessage(0)
    }

    /**
     * Picks a whole number from 0 to max inclusive and shows the interstitial only on 0. So max 3
     * gives a one-in-four chance and max 0 always shows; otherwise the listener gets false at
     * once.
     */
    fun maybeShowInterstitial(max: Int, listener: OnAdStateListener) {
        val min = 0
        NetworkUtils.getInstance()
        val randomNum = (Math.random() * (max - min + 1)).toInt() + min
        when (randomNum) {
            min -> showInterstitialAd(listener)
            else -> listener.onAdStateChanged(false)
        }
    }

    /**
     * Goes ahead only if no ad is showing or one is awaiting display, and then only if one is
     * awaiting display or no ad unit is current. Every other path reports false to the listener,
     * and AdState showing is set false on every path.
     */
    fun showInterstitialAd(listener: OnAdStateListener) {
        val loader = AdLoaderHost.getInstance()
        if (!loader.isShowing || loader.isAwaitingDisplay) {
            if (loader.isAwaitingDisplay || loader.currentAdUnit == null) {
                AdState.setShowing(false)
                val fsCallback = FullScreenAdCallback(listener, this)
                val adManager = AdManager.getInstance()
                if (adManager.shouldShowDialog) {
                    // Show the loading dialog first, then the ad after a delay
                    var dialog: AlertDialog? = null
                    // The dialog is built only when the activity isn't finishing, but the
                    // AdDialogTask is scheduled 800 ms later either way, so it can receive a null
                    // dialog.
                    if (!isFinishing) {
                        if (DialogRegistry.dialogs == null) {
                            DialogRegistry.dialogs = ArrayList()
                        }
                        val builder = AlertDialog.Builder(this, ThemeIds.AppThemeDialog)
                        dialog = builder.setCancelable(false).setView(LayoutIds.lib_show_ad_dialog).create()
                        dialog.window!!.requestFeature(1)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                        if (!isFinishing) {
                            runOnUiThread(ShowDialogTask(this, dialog))
                        }
                    }
                    HandlerUtil.getInstance().scheduleMessage(
                        AdDialogTask(this, dialog, fsCallback),
                        800L
                    )
                } else {
                    // Show the full-screen ad directly
                    adManager.showFullScreen(fsCallback)
                }
            } else {
                AdState.setShowing(false)
                listener.onAdStateChanged(false)
            }
        } else {
            AdState.setShowing(false)
            listener.onAdStateChanged(false)
        }
    }

    fun preloadAd() {
        val loaderHost = AdLoaderHost.getInstance()
        loaderHost.preload()
    }

    /**
     * supportFragmentManager here is the activity's, not the fragment's. The four
     * animations are enter, exit, popEnter and popExit, so back navigation slides out. They must
     * be set before add to apply. The tag is the fragment's simple class name.
     */
    fun addFragmentWithAnim(fragment: Fragment) {
        val addTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        addTransaction.setCustomAnimations(
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom,
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )
        addTransaction.add(R.id.flRootFull, fragment, fragment::class.simpleName)
        addTransaction.addToBackStack(null)
        // commitAllowingStateLoss lets this run after state is saved, at the cost that the
        // addition can be lost when the activity is restored.
        addTransaction.commitAllowingStateLoss()
    }

    fun hideView(view: View) {
        view.setVisibility(android.view.View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cls = this.javaClass.simpleName
        // Matching is by substring of the runtime class name, so any class whose name contains
        // SplashActivity is skipped.
        if (!cls.contains("SplashActivity")) {
            // Each non-splash onCreate overwrites the shared listener, so the latest created
            // activity owns it, and its class name is logged with event 35 on stop. onDestroy
            // drops it while this activity still owns it.
            AppOpenAdsUtils.getInstance().adListener = object : TaskBase() {
                override fun onStart() {
                }

                override fun onStop() {
                    sendClassEvent(35)
                }
            }
            appOpenListener = AppOpenAdsUtils.getInstance().adListener
            AdState.adCallback = NullCallback.INSTANCE
        }
    }

    /**
     * The listener this instance installed, kept for the reference check in onDestroy; it stays
     * null for splash screens.
     */
    private var appOpenListener: TaskBase? = null

    override fun onDestroy() {
        val utils = AppOpenAdsUtils.getInstance()
        if (utils.adListener === appOpenListener) utils.adListener = null
        super.onDestroy()
    }

    fun showView(v: View) {
        v.setVisibility(android.view.View.VISIBLE)
    }

    /**
     * Sends HideViewAction as message 0 to NetworkUtils' main handler, so the hide runs later on
     * that handler's thread; slideUp does the same with ShowViewAction.
     */
    fun slideDown(view: View) {
        val nDefaultStatus = 0
        NetworkUtils.getInstance().mainHandler.sendMessage(
            NetworkUtils.getInstance().mainHandler.obtainMessage(
                nDefaultStatus,
                HideViewAction(view, this)
            )
        )
    }

    fun slideUp(view: View) {
        val nDefaultStatus = 0
        NetworkUtils.getInstance().mainHandler
            .sendMessage(
                NetworkUtils.getInstance().mainHandler.obtainMessage(
                    nDefaultStatus,
                    ShowViewAction(view, this)
                )
            )
    }

    /**
     * Reacts only in onShown: a Facebook banner gets the border drawable as the container
     * background, and any other provider gets black.
     */
    class BannerAdListener(private val layout: LinearLayout) : AdCallback() {
        override fun onLoaded() {

        }

        override fun onFailed() {

        }

        override fun onShown(provider: AdProvider?) {
            if (layout != null) {
                if (provider == AdProvider.FACEBOOK) {
                    layout.setBackgroundResource(DrawableIds.border_facebook_ad_banner)
                } else {
                    layout.setBackgroundColor(Color.BLACK)
                }
            }
        }
    }

    companion object {
        /**
         * Sentinel for scaleView's refH meaning the height equals the width.
         */
        const val DEFAULT_VALUE = 0
    }
}
