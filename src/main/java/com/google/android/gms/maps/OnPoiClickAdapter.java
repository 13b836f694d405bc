package com.google.android.gms.maps;

import android.os.RemoteException;

public final class OnPoiClickAdapter extends com.google.android.gms.maps.internal.IOnPoiClickListener {
    public final GoogleMap.OnPoiClickListener listener;

    public OnPoiClickAdapter(GoogleMap outer, GoogleMap.OnPoiClickListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onPoiClick(com.google.android.gms.maps.model.PointOfInterest pointOfInterest) throws RemoteException {
        // The point of interest is passed to the callback as received.
        this.listener.onPoiClick(pointOfInterest);
    }
}
