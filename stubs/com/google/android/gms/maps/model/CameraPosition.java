// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.model.CameraPosition:
// target, zoom, tilt (clamped to [0, 90]) and bearing (normalised into [0, 360)).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        // Out-of-range tilt is clamped here; the real constructor throws IllegalArgumentException.
        this.tilt = Math.max(0f, Math.min(90f, tilt));
        this.bearing = (bearing % 360f + 360f) % 360f;
    }
}
