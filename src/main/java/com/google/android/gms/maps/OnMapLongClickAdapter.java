package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IOnMapLongClickListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * Built by setOnMapLongClickListener only for a non-null listener, so onMapLongClick forwards each LatLng
 * without a null check.
 */
public final class OnMapLongClickAdapter extends IOnMapLongClickListener {
    public final GoogleMap.OnMapLongClickListener listener;

    public OnMapLongClickAdapter(GoogleMap googleMap, GoogleMap.OnMapLongClickListener onMapLongClickListener) {
        this.listener = onMapLongClickListener;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        this.listener.onMapLongClick(latLng);
    }
}
