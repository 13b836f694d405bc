package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.J0;

public final class S extends J0 {
    public final GoogleMap.OnCircleClickListener p;

    public S(GoogleMap outer, GoogleMap.OnCircleClickListener callback) {
        this.p = callback;
    }

    @Override
    public final void m1(com.google.android.gms.internal.maps.p remote) {
        // Each m1 call wraps the remote object in model.e for p.a.
        this.p.onCircleClick(new com.google.android.gms.maps.model.e(remote));
    }
}
