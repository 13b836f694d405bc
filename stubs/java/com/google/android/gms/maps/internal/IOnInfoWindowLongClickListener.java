// Stand-in for the maps SDK's info-window-long-click callback base: only what
// OnInfoWindowLongClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IOnInfoWindowLongClickListener {
    public abstract void onInfoWindowLongClick(IMarkerDelegate marker);
}
