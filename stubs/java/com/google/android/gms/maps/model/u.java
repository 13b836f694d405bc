// Stand-in for the maps SDK's ground overlay (model.u): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class u {
    public final com.google.android.gms.internal.maps.E a;

    public u(com.google.android.gms.internal.maps.E remote) {
        this.a = remote;
    }
}
