// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.CameraUpdate:
// a change of camera, worked out from the camera position it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition from(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
