/*
 * Passes marker clicks from the map's remote listener interface to an app listener, wrapping each
 * remote marker in a new Marker.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IOnMarkerClickListener;
import com.google.android.gms.maps.model.Marker;

public final class OnMarkerClickAdapter extends IOnMarkerClickListener {
    public final GoogleMap.OnMarkerClickListener listener;

    public OnMarkerClickAdapter(GoogleMap outer, GoogleMap.OnMarkerClickListener callback) {
        // A null callback is stored without complaint and fails only when a click arrives.
        this.listener = callback;
    }

    /**
     * The callback's boolean is returned to the remote caller unchanged.
     */
    @Override
    public final boolean onMarkerClick(IMarkerDelegate remote) {
        return this.listener.onMarkerClick(new Marker(remote));
    }
}
