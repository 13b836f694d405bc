package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.z0;
import com.google.android.gms.maps.model.CameraPosition;

public final class X extends z0 {
    public final c.c_2 p;

    public X(c outer, c.c_2 callback) {
        this.p = callback;
    }

    @Override
    public final void Q(CameraPosition position) {
        // The camera position is passed to the callback unchanged.
        this.p.Q(position);
    }
}
