// Stand-in for the maps SDK's map-ready callback base: only what OnMapReadyAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class IOnMapReadyCallback {
    public abstract void onMapReady(IGoogleMapDelegate map) throws RemoteException;
}
