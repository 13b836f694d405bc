// Stand-in for the maps SDK's marker-click callback base: only what OnMarkerClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnMarkerClickListener {
    public abstract boolean onMarkerClick(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
