// Stand-in for fused location (play-services-location 17.x), com.google.android.gms.location.LocationCallback.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
