/*
 * Relays point-of-interest clicks from the map's remote listener interface to an app listener,
 * which receives the PointOfInterest itself.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IOnPoiClickListener;
import com.google.android.gms.maps.model.PointOfInterest;

public final class OnPoiClickAdapter extends IOnPoiClickListener {
    public final GoogleMap.OnPoiClickListener listener;

    public OnPoiClickAdapter(GoogleMap outer, GoogleMap.OnPoiClickListener callback) {
        // The listener is stored as given; a null listener fails only when a click arrives.
        this.listener = callback;
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException {
        // The point of interest is passed to the callback as received.
        this.listener.onPoiClick(pointOfInterest);
    }
}
