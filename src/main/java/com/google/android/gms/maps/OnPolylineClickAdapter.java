/*
 * Turns the map's remote polyline-click event into a call on an app listener, which receives a
 * Polyline built around the remote delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IPolylineDelegate;
import com.google.android.gms.maps.internal.IOnPolylineClickListener;
import com.google.android.gms.maps.model.Polyline;

public final class OnPolylineClickAdapter extends IOnPolylineClickListener {
    public final GoogleMap.OnPolylineClickListener listener;

    public OnPolylineClickAdapter(GoogleMap outer, GoogleMap.OnPolylineClickListener callback) {
        // The listener is fixed at construction; a null listener fails on the first click.
        this.listener = callback;
    }

    @Override
    public final void onPolylineClick(IPolylineDelegate remote) {
        // Each onPolylineClick call wraps the remote object in Polyline for the listener.
        this.listener.onPolylineClick(new Polyline(remote));
    }
}
