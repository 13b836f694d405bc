package com.google.android.gms.maps;

public final class OnMarkerClickAdapter extends com.google.android.gms.maps.internal.IOnMarkerClickListener {
    public final GoogleMap.OnMarkerClickListener listener;

    public OnMarkerClickAdapter(GoogleMap outer, GoogleMap.OnMarkerClickListener callback) {
        this.listener = callback;
    }

    /**
     * The callback's boolean is returned to the remote caller unchanged.
     */
    @Override
    public final boolean onMarkerClick(com.google.android.gms.internal.maps.IMarkerDelegate remote) {
        return this.listener.onMarkerClick(new com.google.android.gms.maps.model.Marker(remote));
    }
}
