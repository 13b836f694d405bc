// Stand-in for the maps SDK's polyline-click callback base: only what OnPolylineClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IPolylineDelegate;

public abstract class IOnPolylineClickListener {
    public abstract void onPolylineClick(IPolylineDelegate polyline);
}
