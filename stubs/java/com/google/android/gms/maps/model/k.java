// Stand-in for the maps SDK's polyline (model.k): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class k {
    public final com.google.android.gms.internal.maps.s a;

    public k(com.google.android.gms.internal.maps.s remote) {
        this.a = remote;
    }
}
