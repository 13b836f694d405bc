// Stand-in for the maps SDK's info-window adapter callback base: only what
// InfoWindowAdapterWrapper overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IInfoWindowAdapter {
    public abstract IObjectWrapper getInfoWindow(IMarkerDelegate marker);
    public abstract IObjectWrapper getInfoContents(IMarkerDelegate marker);
}
