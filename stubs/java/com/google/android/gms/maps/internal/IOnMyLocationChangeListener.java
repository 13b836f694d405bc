// Stand-in for the maps SDK's my-location-change callback base: only what
// OnMyLocationChangeAdapter overrides.
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.RemoteException;

public abstract class IOnMyLocationChangeListener {
    public abstract void onMyLocationChange(Location location) throws RemoteException;
}
