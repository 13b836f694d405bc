// Stand-in for the maps SDK's map-click callback base: only what OnMapClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

public abstract class IOnMapClickListener {
    public abstract void onMapClick(LatLng point);
}
