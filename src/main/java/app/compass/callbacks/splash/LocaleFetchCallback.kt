package app.compass.callbacks.splash

import app.shared.data.local.store.prefs.AppPrefs
import com.galvofen.networklibs.core.model.Advertisement
import com.draromex.digital.compass.ui.activities.splash.SplashActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both callbacks do nothing when advertisement is null: no locale is cached and the activity is
 * not continued.
 */
internal class LocaleFetchCallback(
    private val advertisement: Advertisement?,
    /**
     * The [SplashActivity] that continues with the fetched or cached locale.
     */
    val activity: SplashActivity
) :
    Callback<String> {
    /**
     * Called when the network request succeeds.
     * Stores the received locale in preferences and continues with it.
     *
     * @param call     The API call being responded to.
     * @param response The HTTP response containing the locale value.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // body() is nullable, so locale may be null here before the fallback check below.
        var locale = response.body()
        // With a null advertisement the fetched locale is dropped and not written to
        // CACHE_LOCALE_APP.
        if (advertisement != null) {
            // If the response body is empty, fall back to previously cached value.
            if (AppPrefs.isEmpty(locale)) {
                locale = AppPrefs.getString(
                    "CACHE_LOCALE_APP",
                    AppPrefs.getLanguageCode()
                )
            }
            // Save the last valid locale to preferences
            AppPrefs.putString("CACHE_LOCALE_APP", locale!!)
            // Continue with the advertisement and the locale
            SplashActivity.cacheNavigateAdvertisement(activity, locale, advertisement)
        }
    }

    /**
     * Called when the network request fails.
     * Forwards the advertisement with the cached locale (if an advertisement exists).
     *
     * @param call      The API call that failed.
     * @param throwable The exception that caused the failure.
     */
    override fun onFailure(call: Call<String>, throwable: Throwable) {

        // If an advertisement exists, forward it along with the cached locale.
        if (advertisement != null) {
            // Load the cached locale and continue
            SplashActivity.cacheNavigateAdvertisement(
                activity,
                AppPrefs.getString(
                    "CACHE_LOCALE_APP",
                    AppPrefs.getLanguageCode()
                ), advertisement
            )
        }
    }
}
