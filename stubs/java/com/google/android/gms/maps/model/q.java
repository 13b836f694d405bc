// Stand-in for the maps SDK's marker (model.q): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class q {
    public final com.google.android.gms.internal.maps.B a;

    public q(com.google.android.gms.internal.maps.B remote) {
        this.a = remote;
    }
}
