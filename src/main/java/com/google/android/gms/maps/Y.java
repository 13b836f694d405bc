package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.H0;

public final class Y extends H0 {
    public final GoogleMap.OnCameraMoveReasonListener p;

    public Y(GoogleMap outer, GoogleMap.OnCameraMoveReasonListener callback) {
        this.p = callback;
    }

    @Override
    public final void q0(int value) {
        // The int is passed to the callback unchanged.
        this.p.onCameraMoveReason(value);
    }
}
