// Stand-in for the maps SDK's info-window-click callback base: only what
// OnInfoWindowClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IOnInfoWindowClickListener {
    public abstract void onInfoWindowClick(IMarkerDelegate marker);
}
