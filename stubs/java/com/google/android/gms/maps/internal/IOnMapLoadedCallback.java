// Stand-in for the maps SDK's map-loaded callback base: only what OnMapLoadedAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class IOnMapLoadedCallback {
    public abstract void onMapLoaded() throws RemoteException;
}
