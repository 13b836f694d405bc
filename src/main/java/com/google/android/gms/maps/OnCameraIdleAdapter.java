/*
 * Relays the map's camera-idle notification from the remote listener interface to an app callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnCameraIdleListener;

public final class OnCameraIdleAdapter extends IOnCameraIdleListener {
    public final GoogleMap.OnCameraIdleListener listener;

    public OnCameraIdleAdapter(GoogleMap outer, GoogleMap.OnCameraIdleListener callback) {
        // Only the callback is stored; a null callback fails only when onCameraIdle runs.
        this.listener = callback;
    }

    @Override
    public final void onCameraIdle() {
        // The call is forwarded to the callback with no arguments.
        this.listener.onCameraIdle();
    }
}
