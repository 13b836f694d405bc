package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.H0;

public final class OnCameraMoveReasonAdapter extends H0 {
    public final GoogleMap.OnCameraMoveReasonListener listener;

    public OnCameraMoveReasonAdapter(GoogleMap outer, GoogleMap.OnCameraMoveReasonListener callback) {
        this.listener = callback;
    }

    @Override
    public final void q0(int value) {
        // The int is passed to the callback unchanged.
        this.listener.onCameraMoveReason(value);
    }
}
