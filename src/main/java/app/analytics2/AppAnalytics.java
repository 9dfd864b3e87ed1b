package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventCodes;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

/**
 * Analytics Handler for application (Firebase)
 */
public class AppAnalytics {

    public FirebaseAnalytics firebaseAnalytics;

    // Firebase RemoteConfig handler
    public FirebaseRemoteConfig remoteConfig;

    public static AppAnalytics instance;

    /**
     * Creates the shared instance on first call only; the context of that first call is kept, and
     * later contexts are ignored.
     */
    public static AppAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new AppAnalytics(context);
        }
        return instance;
    }

    /**
     * Record an error message with Crashlytics
     */
    public static void logError(String methodName, String error) {
        // For example, logError("load", "timeout") records "load Error: timeout".
        String errorMessage = methodName + " Error: " + error;
        FirebaseCrashlytics.getInstance().log(errorMessage);
    }

    public AppAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Apply RemoteConfig settings and set the given default values
     */
    public FirebaseRemoteConfig fetchConfig(boolean developerMode, HashMap<String, Object> defaultParams) {

        FirebaseRemoteConfig config = remoteConfig;
        FirebaseRemoteConfigSettings configSettings;

        // CacheSettings.fetchIntervalSeconds is static and rewritten on every call: 0 in developer
        // mode, 3600 otherwise. Non-developer mode leaves the builder at its own defaults.
        if (developerMode) {
            CacheSettings.fetchIntervalSeconds = 0;
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            long cacheExpiration = 0; // no throttling while developing
            settingsBuilder.setMinimumFetchIntervalInSeconds(cacheExpiration);
            configSettings = settingsBuilder.build();
        } else {
            CacheSettings.fetchIntervalSeconds = 3600;
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            configSettings = settingsBuilder.build();
        }

        config.setConfigSettingsAsync(configSettings);

        // Defaults are stored as strings. Every path returns the same shared remoteConfig.
        remoteConfig.setDefaultsAsync(defaultParams);
        return remoteConfig;
    }

    /**
     * Log event with the given params bundle into Firebase analytics
     */
    public void logEvent(String eventName, Bundle eventParams) {

        // Does nothing if analytics was never set.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, eventParams);
        }
    }

    /**
     * Log Event with the event Code
     * The event code is converted to an event name
     */
    public void logEventWithCode(int eventCode, Bundle eventParams) {

        if (firebaseAnalytics != null) {

            // The event name comes from EventCodes, so each code must be mapped there.
            String eventName = EventCodes.eventName(eventCode);
            firebaseAnalytics.logEvent(eventName, eventParams);
        }
    }
}
