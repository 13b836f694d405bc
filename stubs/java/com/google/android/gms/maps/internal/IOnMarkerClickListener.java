// Stand-in for the maps SDK's marker-click callback base: only what OnMarkerClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IOnMarkerClickListener {
    public abstract boolean onMarkerClick(IMarkerDelegate marker);
}
