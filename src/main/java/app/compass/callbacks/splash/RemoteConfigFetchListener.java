package app.compass.callbacks.splash;

import ads.core.AdLoaderHost;

import b.c.b.b.h.a.i0;
import b.c.b.b.o.c_2;
import b.c.b.b.o.g_2;
import b.c.d.t.f_2;
import b.c.d.t.l.m;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.model.Advertisement;
import com.galvofen.networklibs.core.network.RestClient;
import com.draromex.digital.compass.ui.activities.splash.SplashActivity;

import java.util.Objects;

import org.json.JSONException;

import partner.admob.AppOpenAdsUtils;

/**
 * Handles the end of the remote config fetch on the splash screen.
 */
public final class RemoteConfigFetchListener implements c_2 {
    public final SplashActivity activity;
    public final f_2 remoteConfig;

    public RemoteConfigFetchListener(SplashActivity activity, f_2 remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void a(g_2 task) {
        // Once the splash has timed out, a late result is ignored, and neither flags nor settings
        // change.
        if (!activity.timedOut) {
            // Set whatever task.m() returns, before any value is read.
            activity.remoteConfigFetched = true;
            remoteConfig.a();
            if (task.m()) {
                // Read the navigate ad value from the activated configs, then from the defaults
                m handler = remoteConfig.g;
                // Lookup order for the navigate ad: activated configs, then defaults, then an
                // empty string when neither has the key.
                b.c.d.t.l.f_2 activatedConfigs = m.b(handler.d);
                String defaultValue = null;
                String navigateAd;
                if (activatedConfigs != null) {
                    try {
                        navigateAd = activatedConfigs.c.getString("DIGITAL_COMPASS_REQUEST_NAVIGATE_AD");
                    } catch (JSONException e) {
                        navigateAd = null;
                    }
                } else {
                    navigateAd = null;
                }
                if (navigateAd != null) {
                    handler.a("DIGITAL_COMPASS_REQUEST_NAVIGATE_AD", m.b(handler.d));
                } else {
                    b.c.d.t.l.f_2 defaultConfigs = m.b(handler.e);
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.c.getString("DIGITAL_COMPASS_REQUEST_NAVIGATE_AD");
                        } catch (JSONException e) {}
                    }
                    if (defaultValue != null) {
                        navigateAd = defaultValue;
                    } else {
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                "DIGITAL_COMPASS_REQUEST_NAVIGATE_AD");
                        navigateAd = "";
                    }
                }
                int timerShowFull = (int) remoteConfig.c("DIGITAL_COMPASS_TIMER_SHOW_FULL");
                int timerOpenAd = (int) remoteConfig.c("DIGITAL_COMPASS_TIMER_OPEN_AD");
                // A value of 25000 or 0 leaves the timer unchanged. Any other value replaces it
                // and is also stored under RELOAD_TIMER_SHOW_FULL_AD.
                if (timerShowFull != 25000 && timerShowFull != 0) {
                    AdLoaderHost.getInstance().timerShowFull = timerShowFull;
                    i0.x0("RELOAD_TIMER_SHOW_FULL_AD", timerShowFull);
                }
                // Applied only when nonzero and different from the current interval. The new value
                // is then stored under BETWEEN_SHOW_OPEN_AD.
                if (timerOpenAd != AppOpenAdsUtils.intervalMinutes && timerOpenAd != 0) {
                    Objects.requireNonNull(AppOpenAdsUtils.getInstance());
                    AppOpenAdsUtils.intervalMinutes = timerOpenAd;
                    i0.x0("BETWEEN_SHOW_OPEN_AD", timerOpenAd);
                }
                if (!i0.e0(navigateAd)) {
                    // Cached before parsing, so the value is stored even when i0.J yields no
                    // Advertisement.
                    i0.y0("CACHE_NAVIGATE_APP", navigateAd);
                    Advertisement advertisement = i0.J(navigateAd);
                    if (advertisement != null) {
                        // On this path the next screen is not opened here. The country lookup
                        // result and the advertisement go to LocalIsoCallback.
                        activity.prepareNavigateAd(advertisement);
                        ApiService service = RestClient.getInstance().getService();
                        service.getLocalISO("https://ipinfo.io/country").x(new LocalIsoCallback(advertisement, activity));
                    } else {
                        activity.openNextScreen();
                    }
                } else {
                    activity.openNextScreen();
                }
            } else {
                // When task.m() is false, no config values are read and the next screen opens
                // directly.
                activity.openNextScreen();
            }
        }
    }
}
