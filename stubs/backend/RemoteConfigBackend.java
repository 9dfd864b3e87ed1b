// Stand-in for the Firebase Remote Config server: the values published for the app, in process.
// Only a test or the start fills it; FirebaseRemoteConfig.fetch (stubs) brings what it holds.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigBackend {
    /** Published parameter values by key, as the console would hold them (strings). */
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private RemoteConfigBackend() {
    }
}
