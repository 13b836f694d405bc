package com.google.android.gms.maps;

public final class F extends com.google.android.gms.maps.internal.H {
    public final c.r p;

    public F(c outer, c.r callback) {
        this.p = callback;
    }

    /**
     * Each event wraps the marker in model.q; l6 goes to c, q6 to b, z5 to a.
     */
    @Override
    public final void l6(com.google.android.gms.internal.maps.B remote) {
        this.p.c(new com.google.android.gms.maps.model.q(remote));
    }

    @Override
    public final void q6(com.google.android.gms.internal.maps.B remote) {
        this.p.b(new com.google.android.gms.maps.model.q(remote));
    }

    @Override
    public final void z5(com.google.android.gms.internal.maps.B remote) {
        this.p.a(new com.google.android.gms.maps.model.q(remote));
    }
}
