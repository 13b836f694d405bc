// Stand-in for the maps SDK's polyline: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class Polyline {
    public final com.google.android.gms.internal.maps.IPolylineDelegate delegate;

    public Polyline(com.google.android.gms.internal.maps.IPolylineDelegate remote) {
        this.delegate = remote;
    }
}
