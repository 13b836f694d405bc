// Stand-in for the maps SDK's info-window adapter callback base: only what
// InfoWindowAdapterWrapper overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.d;

public abstract class IInfoWindowAdapter {
    public abstract d q3(com.google.android.gms.internal.maps.IMarkerDelegate marker);
    public abstract d u4(com.google.android.gms.internal.maps.IMarkerDelegate marker);
}
