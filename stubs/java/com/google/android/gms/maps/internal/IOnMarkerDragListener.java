// Stand-in for the maps SDK's marker-drag callback base: only what OnMarkerDragAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IOnMarkerDragListener {
    public abstract void onMarkerDragStart(IMarkerDelegate marker);
    public abstract void onMarkerDragEnd(IMarkerDelegate marker);
    public abstract void onMarkerDrag(IMarkerDelegate marker);
}
