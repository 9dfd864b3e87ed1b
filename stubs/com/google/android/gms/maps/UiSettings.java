// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.UiSettings: the
// switches of the map's own controls, kept (the plain map draws no controls).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
