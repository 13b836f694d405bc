// Stand-in for the maps SDK's POI-click callback base (internal.Q): only what OnPoiClickAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class Q {
    public abstract void n2(com.google.android.gms.maps.model.PointOfInterest poi) throws RemoteException;
}
