// Stand-in for the maps SDK's info-window-click callback base: only what
// OnInfoWindowClickAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnInfoWindowClickListener {
    public abstract void onInfoWindowClick(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
