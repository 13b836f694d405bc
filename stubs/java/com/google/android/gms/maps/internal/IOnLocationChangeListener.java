// Stand-in for the maps SDK's location-changed callback: the member OnLocationChangedAdapter
// calls to hand a location from the app's LocationSource to the renderer.
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.RemoteException;

public interface IOnLocationChangeListener {
    void onLocationChanged(Location location) throws RemoteException;
}
