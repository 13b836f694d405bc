// Stand-in for the maps SDK's map-loaded callback base (internal.z): only what OnMapLoadedAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class z {
    public abstract void f0() throws RemoteException;
}
