/*
 * Turns the map's remote tile-overlay click into a call on an app listener, which receives a
 * TileOverlay built around the remote delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.ITileOverlayDelegate;
import com.google.android.gms.maps.internal.IOnTileOverlayClickListener;
import com.google.android.gms.maps.model.TileOverlay;

public final class OnTileOverlayClickAdapter extends IOnTileOverlayClickListener {
    public final GoogleMap.OnTileOverlayClickListener listener;

    public OnTileOverlayClickAdapter(GoogleMap outer, GoogleMap.OnTileOverlayClickListener callback) {
        // The listener is fixed at construction; a null listener fails with NullPointerException
        // on the first click.
        this.listener = callback;
    }

    @Override
    public final void onTileOverlayClick(ITileOverlayDelegate remote) {
        // Each onTileOverlayClick call wraps the remote object in TileOverlay for the listener.
        this.listener.onTileOverlayClick(new TileOverlay(remote));
    }
}
