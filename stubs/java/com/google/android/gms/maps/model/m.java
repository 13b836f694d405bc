// Stand-in for the maps SDK's indoor building (model.m): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class m {
    public final com.google.android.gms.internal.maps.v a;

    public m(com.google.android.gms.internal.maps.v remote) {
        this.a = remote;
    }
}
