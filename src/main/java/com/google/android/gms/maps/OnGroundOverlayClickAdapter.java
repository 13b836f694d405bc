package com.google.android.gms.maps;

public final class OnGroundOverlayClickAdapter extends com.google.android.gms.maps.internal.IOnGroundOverlayClickListener {
    public final GoogleMap.OnGroundOverlayClickListener listener;

    public OnGroundOverlayClickAdapter(GoogleMap outer, GoogleMap.OnGroundOverlayClickListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onGroundOverlayClick(com.google.android.gms.internal.maps.IGroundOverlayDelegate remote) {
        // Each onGroundOverlayClick call wraps the remote object in GroundOverlay for the listener.
        this.listener.onGroundOverlayClick(new com.google.android.gms.maps.model.GroundOverlay(remote));
    }
}
