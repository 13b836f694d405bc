// Stand-in for the maps SDK's projection (maps.j): only the constructor GoogleMap.getProjection calls,
// keeping the delegate it wraps.
package com.google.android.gms.maps;

public final class j {
    public final Object a;

    public j(Object delegate) {
        this.a = delegate;
    }
}
