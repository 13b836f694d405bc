// Stand-in for the maps SDK's tile overlay: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    public final com.google.android.gms.internal.maps.ITileOverlayDelegate delegate;

    public TileOverlay(com.google.android.gms.internal.maps.ITileOverlayDelegate remote) {
        this.delegate = remote;
    }
}
