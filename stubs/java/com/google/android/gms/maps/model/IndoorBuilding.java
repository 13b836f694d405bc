// Stand-in for the maps SDK's indoor building: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class IndoorBuilding {
    public final com.google.android.gms.internal.maps.IIndoorBuildingDelegate delegate;

    public IndoorBuilding(com.google.android.gms.internal.maps.IIndoorBuildingDelegate remote) {
        this.delegate = remote;
    }
}
