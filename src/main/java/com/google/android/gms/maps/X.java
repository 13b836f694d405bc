package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.z0;
import com.google.android.gms.maps.model.CameraPosition;

public final class X extends z0 {
    public final GoogleMap.OnCameraChangeListener p;

    public X(GoogleMap outer, GoogleMap.OnCameraChangeListener callback) {
        this.p = callback;
    }

    @Override
    public final void Q(CameraPosition position) {
        // The camera position is passed to the callback unchanged.
        this.p.onCameraChange(position);
    }
}
