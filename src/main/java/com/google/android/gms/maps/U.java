package com.google.android.gms.maps;

public final class U extends com.google.android.gms.maps.internal.V {
    public final c.x p;

    public U(c outer, c.x callback) {
        this.p = callback;
    }

    @Override
    public final void C2(com.google.android.gms.internal.maps.H remote) {
        // Each C2 call wraps the remote object in model.w for p.a.
        this.p.a(new com.google.android.gms.maps.model.w(remote));
    }
}
