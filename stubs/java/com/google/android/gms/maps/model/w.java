// Stand-in for the maps SDK's tile overlay (model.w): only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class w {
    public final com.google.android.gms.internal.maps.H a;

    public w(com.google.android.gms.internal.maps.H remote) {
        this.a = remote;
    }
}
