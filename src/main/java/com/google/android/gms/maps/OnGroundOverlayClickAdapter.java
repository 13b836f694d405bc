/*
 * Turns the map's remote ground-overlay click into a call on an app listener, which receives a
 * GroundOverlay built around the remote delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IGroundOverlayDelegate;
import com.google.android.gms.maps.internal.IOnGroundOverlayClickListener;
import com.google.android.gms.maps.model.GroundOverlay;

public final class OnGroundOverlayClickAdapter extends IOnGroundOverlayClickListener {
    public final GoogleMap.OnGroundOverlayClickListener listener;

    public OnGroundOverlayClickAdapter(GoogleMap outer, GoogleMap.OnGroundOverlayClickListener callback) {
        // The listener is fixed at construction; a null listener fails with NullPointerException
        // on the first click.
        this.listener = callback;
    }

    @Override
    public final void onGroundOverlayClick(IGroundOverlayDelegate remote) {
        // Each onGroundOverlayClick call wraps the remote object in GroundOverlay for the listener.
        this.listener.onGroundOverlayClick(new GroundOverlay(remote));
    }
}
