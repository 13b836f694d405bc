package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.D0;

public final class a0 extends D0 {
    public final GoogleMap.OnCameraMoveCanceledListener p;

    public a0(GoogleMap outer, GoogleMap.OnCameraMoveCanceledListener callback) {
        this.p = callback;
    }

    @Override
    public final void N0() {
        // The call is forwarded to the callback with no arguments.
        this.p.onCameraMoveCanceled();
    }
}
