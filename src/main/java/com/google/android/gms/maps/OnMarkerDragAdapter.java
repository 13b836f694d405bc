package com.google.android.gms.maps;

public final class OnMarkerDragAdapter extends com.google.android.gms.maps.internal.IOnMarkerDragListener {
    public final GoogleMap.OnMarkerDragListener listener;

    public OnMarkerDragAdapter(GoogleMap outer, GoogleMap.OnMarkerDragListener callback) {
        this.listener = callback;
    }

    /**
     * Each event wraps the marker in Marker; l6 goes to onMarkerDragStart, q6 to onMarkerDragEnd, z5 to
     * onMarkerDrag.
     */
    @Override
    public final void l6(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDragStart(new com.google.android.gms.maps.model.Marker(remote));
    }

    @Override
    public final void q6(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDragEnd(new com.google.android.gms.maps.model.Marker(remote));
    }

    @Override
    public final void z5(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        this.listener.onMarkerDrag(new com.google.android.gms.maps.model.Marker(remote));
    }
}
