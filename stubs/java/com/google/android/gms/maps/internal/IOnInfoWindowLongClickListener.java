// Stand-in for the maps SDK's info-window-long-click callback base: only what
// OnInfoWindowLongClickAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnInfoWindowLongClickListener {
    public abstract void onInfoWindowLongClick(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
