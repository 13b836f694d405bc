package com.google.android.gms.maps;

public final class OnTileOverlayClickAdapter extends com.google.android.gms.maps.internal.IOnTileOverlayClickListener {
    public final GoogleMap.OnTileOverlayClickListener listener;

    public OnTileOverlayClickAdapter(GoogleMap outer, GoogleMap.OnTileOverlayClickListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onTileOverlayClick(com.google.android.gms.internal.maps.ITileOverlayDelegate remote) {
        // Each onTileOverlayClick call wraps the remote object in TileOverlay for the listener.
        this.listener.onTileOverlayClick(new com.google.android.gms.maps.model.TileOverlay(remote));
    }
}
