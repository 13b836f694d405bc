// Stand-in for the maps SDK's marker: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IMarkerDelegate;

public final class Marker {
    public final IMarkerDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public Marker(IMarkerDelegate remote) {
        this.delegate = remote;
    }
}
