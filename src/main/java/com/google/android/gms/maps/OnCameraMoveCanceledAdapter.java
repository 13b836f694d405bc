/*
 * Relays the map's camera-move-canceled notification from the remote listener interface to an app
 * callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener;

public final class OnCameraMoveCanceledAdapter extends IOnCameraMoveCanceledListener {
    public final GoogleMap.OnCameraMoveCanceledListener listener;

    public OnCameraMoveCanceledAdapter(GoogleMap outer, GoogleMap.OnCameraMoveCanceledListener callback) {
        // The callback is stored as given; a null callback fails only when a cancel arrives.
        this.listener = callback;
    }

    @Override
    public final void onCameraMoveCanceled() {
        // The call is forwarded to the callback with no arguments.
        this.listener.onCameraMoveCanceled();
    }
}
