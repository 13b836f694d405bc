// Stand-in for the maps SDK's runtime remote exception: unchecked, wraps the RemoteException
// the maps files catch.
package com.google.android.gms.maps.model;

public final class RuntimeRemoteException extends RuntimeException {
    /**
     * Takes any Throwable; the SDK's takes a RemoteException.
     */
    public RuntimeRemoteException(Throwable cause) {
        super(cause);
    }
}
