// Stand-in for fused location (play-services-location 17.x),
// com.google.android.gms.location.FusedLocationProviderClient. The fused provider is served by the
// Play services app, which is not here: this one hands on to android.location.LocationManager, asking
// the GPS provider (high accuracy only) and the network provider, whichever are on, and answering on
// real Play services Tasks. Without the location permission LocationManager throws SecurityException,
// which reaches the caller as the real client's does.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Each location a provider reports reaches the callback on the looper (the caller's when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(
                LocationResult.create(Collections.singletonList(location)));
        for (String provider : providers(request.getPriority())) {
            // This stub uses only the request's priority and interval: the fastest interval and
            // smallest displacement that the real client honours are ignored, and updates come at
            // any distance.
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.myLooper());
        }
        listeners.put(callback, listener);
        // This stub returns a task that is already complete, while the real client's task
        // completes only once Play services has taken the request.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    /** The newest location the providers know, or null. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : providers(LocationRequest.PRIORITY_HIGH_ACCURACY)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        return Tasks.forResult(newest);
    }

    private List<String> providers(int priority) {
        List<String> providers = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (priority != LocationRequest.PRIORITY_NO_POWER && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }
}
