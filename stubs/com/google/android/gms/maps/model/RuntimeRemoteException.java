// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.model.RuntimeRemoteException:
// a RemoteException rethrown unchecked. Nothing in the stand-in is remote, so nothing throws it.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
