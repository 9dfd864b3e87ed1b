/*
 * Shows a four-page first-run tutorial in a ViewPager2 and hands control to SplashActivity once
 * the user finishes or skips it. onCreate checks the is_first_install_app flag, builds the page
 * list and adapter, registers a page-change listener and the indicator, and attaches touch
 * handling to four buttons. Button touches come back through onTouchUp, which either moves forward
 * one page or calls completeTutorial. completeTutorial clears the flag and opens SplashActivity,
 * so a later onCreate here goes straight to the splash screen.
 */
package com.draromex.digital.compass.ui.activities.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.TipBaseBinding
import app.tutorial.TutorialPage
import app.tutorial.TutorialPageListener
import app.tutorial.TutorialPagerAdapter
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseActivity
import com.draromex.digital.compass.ui.activities.splash.SplashActivity
import ads.core.TouchListener
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState

/**
 * Acts as the TouchListener handed to each button's TouchState in onCreate.
 */
class TutorialActivity : BaseActivity(), TouchListener {
    var binding: TipBaseBinding? = null
    /**
     * Filled once in onCreate in display order; the adapter reads this list, so its size sets the
     * last page index used by tv_next.
     */
    val fragments = ArrayList<TutorialPage>()
    var adapter: TutorialPagerAdapter? = null

    override fun onTouchUp(view: View?, event: MotionEvent?) {
        // view!! throws if a touch arrives without a view; ids other than the four buttons are
        // ignored.
        when (view!!.id) {
            R.id.tv_next_one -> {
                // Advances one page with no last-page check; a missing current item counts as 0.
                binding?.viewPager?.currentItem = (binding?.viewPager?.currentItem ?: 0).plus(1)
            }

            R.id.tv_next -> {
                val currentItem = binding?.viewPager?.currentItem
                // adapter!! needs onCreate to have built the adapter first.
                val lastIndex = adapter!!.itemCount - 1
                // With four pages, lastIndex is 3: on page 3 the tutorial completes, while on page
                // 1 it moves to page 2.
                if (currentItem == lastIndex) {
                    // The current item is the last item in the ViewPager2
                    completeTutorial()
                } else {
                    // The current item is not the last item in the ViewPager2
                    binding?.viewPager?.currentItem = (binding?.viewPager?.currentItem ?: return).plus(1)
                }
            }

            R.id.tv_skip -> {
                completeTutorial()
            }

            // The try button ends the tutorial the same way as skip.
            R.id.tv_try -> {
                completeTutorial()
            }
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
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_tutorial
        )
        // When AppPrefs.getBoolean gives false for is_first_install_app, control passes to SplashActivity.
        // completeTutorial stores false under this same key.
        if (!AppPrefs.getBoolean("is_first_install_app", true)) {
            // Create an intent to launch the splash screen
            val intent = Intent(this@TutorialActivity, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Adding, removing or reordering pages here changes what tv_next treats as the last page.
        fragments.add(TutorialPage(TutorialOneFragment()))
        fragments.add(TutorialPage(TutorialTwoFragment()))
        fragments.add(TutorialPage(TutorialThreeFragment()))
        fragments.add(TutorialPage(TutorialFourFragment()))

        adapter =
            TutorialPagerAdapter(this, fragments)
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.currentItem = 0
        // The listener is given this activity and is registered after the adapter is set.
        binding?.viewPager?.registerOnPageChangeCallback(
            TutorialPageListener(this)
        )
        binding?.indicator?.setViewPager(binding?.viewPager)

        // Route touches of each button to onTouchUp
        val nextTouchUtils = NetworkUtils.getInstance()
        val tvNext = binding?.tvNext
        val nextTouchState = TouchState(nextTouchUtils, tvNext, this)
        // Each button gets its own TouchState built from the NetworkUtils instance, the button and
        // this activity; the !! throws if binding or the view is missing.
        tvNext!!.setOnTouchListener(TouchFeedbackListener(nextTouchUtils, nextTouchState))

        val nextOneTouchUtils = NetworkUtils.getInstance()
        val tvNextOne = binding?.tvNextOne
        val nextOneTouchState = TouchState(nextOneTouchUtils, tvNextOne, this)
        tvNextOne!!.setOnTouchListener(TouchFeedbackListener(nextOneTouchUtils, nextOneTouchState))

        val skipTouchUtils = NetworkUtils.getInstance()
        val tvSkip = binding?.tvSkip
        val skipTouchState = TouchState(skipTouchUtils, tvSkip, this)
        tvSkip!!.setOnTouchListener(TouchFeedbackListener(skipTouchUtils, skipTouchState))

        val tryTouchUtils = NetworkUtils.getInstance()
        val tvTry = binding?.tvTry
        val tryTouchState = TouchState(tryTouchUtils, tvTry, this)
        tvTry!!.setOnTouchListener(TouchFeedbackListener(tryTouchUtils, tryTouchState))
    }

    fun completeTutorial() {
        // Storing false here is what sends the next onCreate of this activity straight to
        // SplashActivity.
        AppPrefs.putBoolean(
            "is_first_install_app",
            false
        )
        // Create an intent to launch the splash screen
        val intent = Intent(this@TutorialActivity, SplashActivity::class.java)
        startActivity(intent)
        // finish takes the tutorial off the back stack, so pressing back on the splash screen does
        // not return here.
        finish()
    }
}
