package com.google.android.gms.maps;

public final class E extends com.google.android.gms.maps.internal.F {
    public final GoogleMap.OnMarkerClickListener p;

    public E(GoogleMap outer, GoogleMap.OnMarkerClickListener callback) {
        this.p = callback;
    }

    /**
     * The callback's boolean is returned to the remote caller unchanged.
     */
    @Override
    public final boolean N4(com.google.android.gms.internal.maps.B remote) {
        return this.p.onMarkerClick(new com.google.android.gms.maps.model.q(remote));
    }
}
