// Stand-in for the maps SDK's polygon (model.G): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class G {
    public final com.google.android.gms.internal.maps.d a;

    public G(com.google.android.gms.internal.maps.d remote) {
        this.a = remote;
    }
}
