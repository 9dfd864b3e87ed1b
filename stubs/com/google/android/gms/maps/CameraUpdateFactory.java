// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("cameraPosition must not be null");
        return new CameraUpdate(current -> cameraPosition);
    }

    /** Moves to the point at that zoom; tilt and bearing stay. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }
}
