package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.D0;

public final class OnCameraMoveCanceledAdapter extends D0 {
    public final GoogleMap.OnCameraMoveCanceledListener listener;

    public OnCameraMoveCanceledAdapter(GoogleMap outer, GoogleMap.OnCameraMoveCanceledListener callback) {
        this.listener = callback;
    }

    @Override
    public final void N0() {
        // The call is forwarded to the callback with no arguments.
        this.listener.onCameraMoveCanceled();
    }
}
