package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.B0;

public final class b0 extends B0 {
    public final GoogleMap.OnCameraMoveStartedListener p;

    public b0(GoogleMap outer, GoogleMap.OnCameraMoveStartedListener callback) {
        this.p = callback;
    }

    @Override
    public final void Q0() {
        // The call is forwarded to the callback with no arguments.
        this.p.onCameraMoveStarted();
    }
}
