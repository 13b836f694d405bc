/*
 * Relays the map's camera-move-started notification from the remote listener interface to an app
 * callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnCameraMoveStartedListener;

public final class OnCameraMoveStartedAdapter extends IOnCameraMoveStartedListener {
    public final GoogleMap.OnCameraMoveStartedListener listener;

    public OnCameraMoveStartedAdapter(GoogleMap outer, GoogleMap.OnCameraMoveStartedListener callback) {
        // The callback is stored as given; a null callback fails only when a move starts.
        this.listener = callback;
    }

    @Override
    public final void onCameraMoveStarted() {
        // The call is forwarded to the callback with no arguments.
        this.listener.onCameraMoveStarted();
    }
}
