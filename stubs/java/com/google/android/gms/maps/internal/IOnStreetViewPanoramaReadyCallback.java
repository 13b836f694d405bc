// Stand-in for the maps SDK's street-view-ready callback base: only what maps.B and maps.D overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class IOnStreetViewPanoramaReadyCallback {
    public abstract void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate panorama) throws RemoteException;
}
