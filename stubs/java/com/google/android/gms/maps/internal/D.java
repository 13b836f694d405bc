// Stand-in for the maps SDK's map-ready callback base (internal.D): only what OnMapReadyAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class D {
    public abstract void g6(b map) throws RemoteException;
}
