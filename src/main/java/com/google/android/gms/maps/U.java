package com.google.android.gms.maps;

public final class U extends com.google.android.gms.maps.internal.V {
    public final GoogleMap.OnTileOverlayClickListener p;

    public U(GoogleMap outer, GoogleMap.OnTileOverlayClickListener callback) {
        this.p = callback;
    }

    @Override
    public final void C2(com.google.android.gms.internal.maps.H remote) {
        // Each C2 call wraps the remote object in model.w for p.a.
        this.p.onTileOverlayClick(new com.google.android.gms.maps.model.w(remote));
    }
}
