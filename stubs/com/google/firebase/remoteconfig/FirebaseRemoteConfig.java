// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which no registry here serves. Holds defaults, settings, fetched and active values; a fetch brings
// what backend.RemoteConfigBackend holds (the server's stand-in), and with nothing there the
// defaults apply. Only the members the app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import backend.RemoteConfigBackend;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Values are kept as strings: byte[] is decoded, anything else goes through toString(). */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        return Tasks.forResult(null);
    }

    /** Brings the values the server holds now; they apply after activate(). */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The argument and the settings' interval are ignored in this stub, and the task is
        // already complete; the real fetch skips the server while its cached values are younger
        // than that interval, and its task completes later.
        fetched = new HashMap<>(RemoteConfigBackend.values);
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active = new HashMap<>(fetched);
        return Tasks.forResult(changed);
    }

    /** The active value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    /** The active value as a number, else the default's, else 0. */
    public synchronized long getLong(String key) {
        for (String value : new String[]{active.get(key), defaults.get(key)}) {
            try {
                if (value != null) {
                    return Long.parseLong(value.trim());
                }
            } catch (NumberFormatException ignored) {
                // not a number: try the next source
            }
        }
        return 0L;
    }
}
