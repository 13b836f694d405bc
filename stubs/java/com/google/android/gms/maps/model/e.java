// Stand-in for the maps SDK's circle (model.e): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class e {
    public final com.google.android.gms.internal.maps.p a;

    public e(com.google.android.gms.internal.maps.p remote) {
        this.a = remote;
    }
}
