// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.model.Marker:
// a marker that a GoogleMap holds (not drawn; the map is a plain background).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
