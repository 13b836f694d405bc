package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.F0;

public final class Z extends F0 {
    public final GoogleMap.OnCameraIdleListener p;

    public Z(GoogleMap outer, GoogleMap.OnCameraIdleListener callback) {
        this.p = callback;
    }

    @Override
    public final void e0() {
        // The call is forwarded to the callback with no arguments.
        this.p.onCameraIdle();
    }
}
