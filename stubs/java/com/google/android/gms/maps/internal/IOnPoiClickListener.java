// Stand-in for the maps SDK's POI-click callback base: only what OnPoiClickAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class IOnPoiClickListener {
    public abstract void onPoiClick(com.google.android.gms.maps.model.PointOfInterest poi) throws RemoteException;
}
