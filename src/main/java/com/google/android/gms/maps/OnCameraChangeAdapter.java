/*
 * Relays the map's camera-change event from the remote listener interface to an app callback.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnCameraChangeListener;
import com.google.android.gms.maps.model.CameraPosition;

public final class OnCameraChangeAdapter extends IOnCameraChangeListener {
    public final GoogleMap.OnCameraChangeListener listener;

    public OnCameraChangeAdapter(GoogleMap outer, GoogleMap.OnCameraChangeListener callback) {
        // The callback field is final, so each adapter serves one listener for its lifetime.
        this.listener = callback;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        // The camera position is passed to the callback unchanged.
        this.listener.onCameraChange(position);
    }
}
