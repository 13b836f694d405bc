package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.B0;

public final class OnCameraMoveStartedAdapter extends B0 {
    public final GoogleMap.OnCameraMoveStartedListener listener;

    public OnCameraMoveStartedAdapter(GoogleMap outer, GoogleMap.OnCameraMoveStartedListener callback) {
        this.listener = callback;
    }

    @Override
    public final void Q0() {
        // The call is forwarded to the callback with no arguments.
        this.listener.onCameraMoveStarted();
    }
}
