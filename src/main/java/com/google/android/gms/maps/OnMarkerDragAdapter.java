package com.google.android.gms.maps;

public final class OnMarkerDragAdapter extends com.google.android.gms.maps.internal.IOnMarkerDragListener {
    public final GoogleMap.OnMarkerDragListener listener;

    public OnMarkerDragAdapter(GoogleMap outer, GoogleMap.OnMarkerDragListener callback) {
        this.listener = callback;
    }

    /**
     * Each event wraps the marker in Marker for the listener method of the same name.
     */
    @Override
    public final void onMarkerDragStart(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDragStart(new com.google.android.gms.maps.model.Marker(remote));
    }

    @Override
    public final void onMarkerDragEnd(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDragEnd(new com.google.android.gms.maps.model.Marker(remote));
    }

    @Override
    public final void onMarkerDrag(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDrag(new com.google.android.gms.maps.model.Marker(remote));
    }
}
