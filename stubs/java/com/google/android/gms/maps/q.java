// Stand-in for the maps SDK's UI settings (maps.q): only the constructor GoogleMap.getUiSettings calls,
// keeping the delegate it wraps.
package com.google.android.gms.maps;

public final class q {
    public final Object a;

    public q(Object delegate) {
        this.a = delegate;
    }
}
