// Stand-in for the maps SDK's my-location-button callback base (internal.J): only what
// OnMyLocationButtonClickAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class J {
    public abstract boolean x0() throws RemoteException;
}
