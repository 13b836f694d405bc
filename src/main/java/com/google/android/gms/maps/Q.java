package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.L0;

public final class Q extends L0 {
    public final GoogleMap.OnPolylineClickListener p;

    public Q(GoogleMap outer, GoogleMap.OnPolylineClickListener callback) {
        this.p = callback;
    }

    @Override
    public final void t4(com.google.android.gms.internal.maps.s remote) {
        // Each t4 call wraps the remote object in model.k for p.a.
        this.p.onPolylineClick(new com.google.android.gms.maps.model.k(remote));
    }
}
