// Stand-in for the maps SDK's street-view-ready callback base (internal.f0): only what maps.B and maps.D overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class f0 {
    public abstract void m4(g panorama) throws RemoteException;
}
