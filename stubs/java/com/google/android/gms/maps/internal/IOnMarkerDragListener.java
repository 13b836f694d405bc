// Stand-in for the maps SDK's marker-drag callback base: only what OnMarkerDragAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnMarkerDragListener {
    public abstract void l6(com.google.android.gms.internal.maps.IMarkerDelegate marker);
    public abstract void q6(com.google.android.gms.internal.maps.IMarkerDelegate marker);
    public abstract void z5(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
