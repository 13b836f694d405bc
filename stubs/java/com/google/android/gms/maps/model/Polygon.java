// Stand-in for the maps SDK's polygon: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class Polygon {
    public final com.google.android.gms.internal.maps.IPolygonDelegate delegate;

    public Polygon(com.google.android.gms.internal.maps.IPolygonDelegate remote) {
        this.delegate = remote;
    }
}
