package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.H0;

public final class Y extends H0 {
    public final c.g p;

    public Y(c outer, c.g callback) {
        this.p = callback;
    }

    @Override
    public final void q0(int value) {
        // The int is passed to the callback unchanged.
        this.p.q0(value);
    }
}
