// Stand-in for the maps SDK's ground overlay: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    public final com.google.android.gms.internal.maps.IGroundOverlayDelegate delegate;

    public GroundOverlay(com.google.android.gms.internal.maps.IGroundOverlayDelegate remote) {
        this.delegate = remote;
    }
}
