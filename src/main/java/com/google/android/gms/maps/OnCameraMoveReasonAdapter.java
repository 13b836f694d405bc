/*
 * Relays the map's camera-move reason code from the remote listener interface to an app callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnCameraMoveReasonListener;

public final class OnCameraMoveReasonAdapter extends IOnCameraMoveReasonListener {
    public final GoogleMap.OnCameraMoveReasonListener listener;

    public OnCameraMoveReasonAdapter(GoogleMap outer, GoogleMap.OnCameraMoveReasonListener callback) {
        // The callback is stored as given; a null callback fails only when a reason arrives.
        this.listener = callback;
    }

    @Override
    public final void onCameraMoveReason(int reason) {
        // The reason is passed to the callback unchanged.
        this.listener.onCameraMoveReason(reason);
    }
}
