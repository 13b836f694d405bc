package com.google.android.gms.maps;

public final class T extends com.google.android.gms.maps.internal.T {
    public final GoogleMap.OnGroundOverlayClickListener p;

    public T(GoogleMap outer, GoogleMap.OnGroundOverlayClickListener callback) {
        this.p = callback;
    }

    @Override
    public final void p6(com.google.android.gms.internal.maps.E remote) {
        // Each p6 call wraps the remote object in model.u for p.a.
        this.p.onGroundOverlayClick(new com.google.android.gms.maps.model.u(remote));
    }
}
