// Stand-in for the maps SDK's info-window-close callback base: only what
// OnInfoWindowCloseAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnInfoWindowCloseListener {
    public abstract void onInfoWindowClose(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
