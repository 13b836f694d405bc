// Stand-in for the maps SDK's my-location-change callback base (internal.O): only what
// OnMyLocationChangeAdapter overrides.
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.RemoteException;

public abstract class O {
    public abstract void z0(Location location) throws RemoteException;
}
