// Stand-in for the maps SDK's my-location-button callback base: only what
// OnMyLocationButtonClickAdapter overrides.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class IOnMyLocationButtonClickListener {
    public abstract boolean onMyLocationButtonClick() throws RemoteException;
}
