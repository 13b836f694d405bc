// Stand-in for the maps SDK's marker: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class Marker {
    public final com.google.android.gms.internal.maps.IMarkerDelegate delegate;

    public Marker(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.delegate = remote;
    }
}
