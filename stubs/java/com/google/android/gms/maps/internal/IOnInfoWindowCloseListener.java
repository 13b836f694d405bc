// Stand-in for the maps SDK's info-window-close callback base: only what
// OnInfoWindowCloseAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public abstract class IOnInfoWindowCloseListener {
    public abstract void onInfoWindowClose(IMarkerDelegate marker);
}
