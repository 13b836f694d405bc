// Stand-in for the maps SDK's polyline: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IPolylineDelegate;

public final class Polyline {
    public final IPolylineDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public Polyline(IPolylineDelegate remote) {
        this.delegate = remote;
    }
}
