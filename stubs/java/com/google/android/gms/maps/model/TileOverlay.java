// Stand-in for the maps SDK's tile overlay: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.ITileOverlayDelegate;

public final class TileOverlay {
    public final ITileOverlayDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public TileOverlay(ITileOverlayDelegate remote) {
        this.delegate = remote;
    }
}
