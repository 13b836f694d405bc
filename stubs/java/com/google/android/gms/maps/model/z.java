// Stand-in for the maps SDK's runtime remote exception (model.z): unchecked, wraps the RemoteException
// the maps files catch.
package com.google.android.gms.maps.model;

public final class z extends RuntimeException {
    public z(Throwable cause) {
        super(cause);
    }
}
