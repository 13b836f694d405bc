/*
 * Forwards the three marker-drag events (start, drag and end) from the map's remote listener
 * interface to one app listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IOnMarkerDragListener;
import com.google.android.gms.maps.model.Marker;

public final class OnMarkerDragAdapter extends IOnMarkerDragListener {
    public final GoogleMap.OnMarkerDragListener listener;

    public OnMarkerDragAdapter(GoogleMap outer, GoogleMap.OnMarkerDragListener callback) {
        // A null callback is stored without complaint and fails only when a drag event arrives.
        this.listener = callback;
    }

    /**
     * Each event wraps the marker in Marker for the listener method of the same name.
     */
    @Override
    public final void onMarkerDragStart(IMarkerDelegate remote) {
        this.listener.onMarkerDragStart(new Marker(remote));
    }

    @Override
    public final void onMarkerDragEnd(IMarkerDelegate remote) {
        this.listener.onMarkerDragEnd(new Marker(remote));
    }

    @Override
    public final void onMarkerDrag(IMarkerDelegate remote) {
        // Each event builds its own Marker, so the start, drag and end calls give the listener
        // distinct objects for the same marker.
        this.listener.onMarkerDrag(new Marker(remote));
    }
}
