// Stand-in for the maps SDK's polyline-click callback base (internal.L0): only what OnPolylineClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class L0 {
    public abstract void t4(com.google.android.gms.internal.maps.IPolylineDelegate polyline);
}
