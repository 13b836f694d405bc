// Stand-in for the maps SDK's marker-drag callback base: only what OnMarkerDragAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnMarkerDragListener {
    public abstract void onMarkerDragStart(com.google.android.gms.internal.maps.IMarkerDelegate marker);
    public abstract void onMarkerDragEnd(com.google.android.gms.internal.maps.IMarkerDelegate marker);
    public abstract void onMarkerDrag(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
