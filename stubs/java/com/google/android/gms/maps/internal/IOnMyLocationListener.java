// Stand-in for the maps SDK's my-location (deprecated) callback base: only what
// OnMyLocationAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class IOnMyLocationListener {
    public abstract void onMyLocation(IObjectWrapper location);
}
