// Stand-in for the maps SDK's POI-click callback base: only what OnPoiClickAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

public abstract class IOnPoiClickListener {
    public abstract void onPoiClick(PointOfInterest poi) throws RemoteException;
}
