package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventCodes;

import b.c.b.b.h.a.i0;
import b.c.d.l.d_2;
import b.c.d.l.e.k.h0;
import b.c.d.l.e.k.m;
import b.c.d.l.e.k.t;
import b.c.d.t.e_2;
import b.c.d.t.f_2;
import b.c.d.t.g_2;
import b.c.d.t.j_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics Handler for application (Firebase)
 */
public class AppAnalytics {

    public FirebaseAnalytics firebaseAnalytics;

    // Firebase RemoteConfig handler
    public f_2 remoteConfig;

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
        d_2 crashlytics = d_2.a();
        // For example, logError("load", "timeout") records "load Error: timeout".
        String errorMessage = methodName + " Error: " + error;
        h0 core = crashlytics.a;
        Objects.requireNonNull(core);
        long elapsed = System.currentTimeMillis() - core.d;
        t controller = core.g;
        controller.l.b(new m(controller, elapsed, errorMessage));
    }

    public AppAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        b.c.d.c_2 firebaseApp = b.c.d.c_2.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.g.a(j_2.class).c();
    }

    /**
     * Apply RemoteConfig settings and set the given default values
     */
    public f_2 fetchConfig(boolean developerMode, HashMap<String, Object> defaultParams) {

        f_2 config = remoteConfig;
        g_2 configSettings;

        // CacheSettings.fetchIntervalSeconds is static and rewritten on every call: 0 in developer
        // mode, 3600 otherwise. Non-developer mode leaves the builder at its own defaults.
        if (developerMode) {
            CacheSettings.fetchIntervalSeconds = 0;
            g_2.b_2 settingsBuilder = new g_2.b_2();
            long cacheExpiration = 3600; // 1 hour in seconds
            // With the constant 3600 this check cannot throw. It matters only if the value is
            // changed to a negative number.
            if (cacheExpiration < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + cacheExpiration + " is an invalid argument");
            }
            settingsBuilder.a = cacheExpiration;
            configSettings = new g_2(settingsBuilder, null);
        } else {
            CacheSettings.fetchIntervalSeconds = 3600;
            g_2.b_2 settingsBuilder = new g_2.b_2();
            configSettings = new g_2(settingsBuilder, null);
        }

        i0.h(config.b_4, new b.c.d.t.d_2(config, configSettings));

        f_2 defaultsTarget = remoteConfig;
        Objects.requireNonNull(defaultsTarget);

        // defaults are stored as strings
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Every default becomes a string: byte[] is decoded with the platform default charset, and
        // anything else uses toString(), so 5 becomes "5". A null value throws
        // NullPointerException here.
        for (Map.Entry<String, Object> entry : defaultParams.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }

        b.c.d.t.l.f_2 defaults;
        // Both timestamps use the same constant. On JSONException no defaults are set, and the
        // config is still returned.
        try {
            Date defaultTime = b.c.d.t.l.f_2.a;
            new JSONObject();
            Date fetchTime = b.c.d.t.l.f_2.a;
            JSONArray experiments = new JSONArray();
            JSONObject personalization = new JSONObject();
            JSONObject configs = new JSONObject(stringDefaults);
            defaults = new b.c.d.t.l.f_2(configs, fetchTime, experiments, personalization);
        } catch (JSONException e) {
            i0.G(null);
            return remoteConfig;
        }
        defaultsTarget.e.c(defaults).n(e_2.a);

        // Every path returns the same shared remoteConfig.
        return remoteConfig;
    }

    /**
     * Log event with the given params bundle into Firebase analytics
     */
    public void logEvent(String eventName, Bundle eventParams) {

        // Does nothing if analytics was never set.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.b_4.e(null, eventName, eventParams, false, true, null);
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
            firebaseAnalytics.b_4.e(null, eventName, eventParams, false, true, null);
        }
    }
}
