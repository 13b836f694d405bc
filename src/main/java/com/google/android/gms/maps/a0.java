package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.D0;

public final class a0 extends D0 {
    public final c.e p;

    public a0(c outer, c.e callback) {
        this.p = callback;
    }

    @Override
    public final void N0() {
        // The call is forwarded to the callback with no arguments.
        this.p.N0();
    }
}
