/*
 * Exits from the main screen as a no-argument function: ad resources are torn down first, then the
 * task is moved to the back and the activity is finished.
 */
package app.compass.callbacks

import com.draromex.digital.compass.ui.activities.MainActivity

import partner.admob.AppOpenAdsUtils

import ads.nativead.AdManager
import ads.core.AdLoaderHost

class ExitAppAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val interstitialAd = AdManager.getInstance().interstitialAd
        if (interstitialAd != null) {
            interstitialAd.destroy()
        }
        AdLoaderHost.getInstance().release()

        // Reset quảng cáo mở app (App Open Ads)
        val appOpenAds = AppOpenAdsUtils.getInstance()
        // Resets the app-open ad's stored show time and detaches its listener.
        appOpenAds.showTimeMillis = 0L
        appOpenAds.adListener = null

        // Ẩn app
        activity.moveTaskToBack(true)

        // Kết thúc Activity
        activity.finish()
    }
}
