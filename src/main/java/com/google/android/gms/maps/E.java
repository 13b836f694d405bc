package com.google.android.gms.maps;

public final class E extends com.google.android.gms.maps.internal.F {
    public final c.q p;

    public E(c outer, c.q callback) {
        this.p = callback;
    }

    /**
     * The callback's boolean is returned to the remote caller unchanged.
     */
    @Override
    public final boolean N4(com.google.android.gms.internal.maps.B remote) {
        return this.p.a(new com.google.android.gms.maps.model.q(remote));
    }
}
