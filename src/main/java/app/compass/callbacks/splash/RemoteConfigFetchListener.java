/*
 * Handles the end of the splash screen's remote config fetch. It activates the fetched values,
 * applies ad timer overrides to the live holders and to AppPrefs, and then either opens the next
 * screen or prepares a navigate advertisement and starts a country lookup. Once the splash has
 * already navigated to main, the callback does nothing, so a late fetch result does not open a
 * second screen.
 */
package app.compass.callbacks.splash;

import ads.core.AdLoaderHost;

import app.shared.data.local.store.prefs.AppPrefs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.model.Advertisement;
import com.galvofen.networklibs.core.network.RestClient;
import com.draromex.digital.compass.ui.activities.splash.SplashActivity;

import java.util.Objects;

import partner.admob.AppOpenAdsUtils;

public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (!activity.navigatedToMain) {
            // Set whatever task.isSuccessful() returns, before any value is read.
            activity.remoteConfigReady = true;
            remoteConfig.activate();
            if (task.isSuccessful()) {
                String navigateAd = remoteConfig.getString("DIGITAL_COMPASS_REQUEST_NAVIGATE_AD");
                // Long config values are narrowed to int with a plain cast, so a value above
                // Integer.MAX_VALUE wraps around.
                int timerShowFull = (int) remoteConfig.getLong("DIGITAL_COMPASS_TIMER_SHOW_FULL");
                int timerOpenAd = (int) remoteConfig.getLong("DIGITAL_COMPASS_TIMER_OPEN_AD");
                // A timer is applied only when it differs from the compared value and is non-zero;
                // zero, which getLong returns for a missing key, leaves the current setting. An
                // applied value goes both to the live field and to AppPrefs.
                if (timerShowFull != 25000 && timerShowFull != 0) {
                    AdLoaderHost.getInstance().timerShowFull = timerShowFull;
                    AppPrefs.putInt("RELOAD_TIMER_SHOW_FULL_AD", timerShowFull);
                }
                // Here the comparison is against the interval currently in use, so a value equal
                // to it is neither reassigned nor written to AppPrefs again.
                if (timerOpenAd != AppOpenAdsUtils.intervalMinutes && timerOpenAd != 0) {
                    Objects.requireNonNull(AppOpenAdsUtils.getInstance());
                    AppOpenAdsUtils.intervalMinutes = timerOpenAd;
                    AppPrefs.putInt("BETWEEN_SHOW_OPEN_AD", timerOpenAd);
                }
                if (!AppPrefs.isEmpty(navigateAd)) {
                    // Cached before parsing, so the value is stored even when AppPrefs.getAdvertisement yields no
                    // Advertisement.
                    AppPrefs.putString("CACHE_NAVIGATE_APP", navigateAd);
                    Advertisement advertisement = AppPrefs.getAdvertisement(navigateAd);
                    if (advertisement != null) {
                        // On this path the next screen is not opened here. The country lookup
                        // result and the advertisement go to LocaleFetchCallback.
                        activity.prepareNavigateAd(advertisement);
                        ApiService service = RestClient.getInstance().getService();
                        service.getLocalISO("https://ipinfo.io/country").enqueue(new LocaleFetchCallback(advertisement, activity));
                    } else {
                        activity.openNextScreen();
                    }
                } else {
                    activity.openNextScreen();
                }
            } else {
                // When task.isSuccessful() is false, no config values are read and the next screen opens
                // directly.
                activity.openNextScreen();
            }
        }
    }
}
