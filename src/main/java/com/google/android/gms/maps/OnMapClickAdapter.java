package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * Built by setOnMapClickListener only for a non-null listener, so onMapClick forwards without a null
 * check.
 */
public final class OnMapClickAdapter extends IOnMapClickListener {
    public final GoogleMap.OnMapClickListener listener;

    public OnMapClickAdapter(GoogleMap googleMap, GoogleMap.OnMapClickListener onMapClickListener) {
        this.listener = onMapClickListener;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        this.listener.onMapClick(latLng);
    }
}
