// Stand-in for the maps SDK's indoor building: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IIndoorBuildingDelegate;

public final class IndoorBuilding {
    public final IIndoorBuildingDelegate delegate;

    /**
     * Lacks the SDK's getLevels and getDefaultLevelIndex.
     */
    public IndoorBuilding(IIndoorBuildingDelegate remote) {
        this.delegate = remote;
    }
}
