// Stand-in for the maps SDK's polygon: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IPolygonDelegate;

public final class Polygon {
    public final IPolygonDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public Polygon(IPolygonDelegate remote) {
        this.delegate = remote;
    }
}
