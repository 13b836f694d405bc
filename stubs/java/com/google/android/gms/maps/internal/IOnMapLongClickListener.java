// Stand-in for the maps SDK's map-long-click callback base: only what OnMapLongClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

public abstract class IOnMapLongClickListener {
    public abstract void onMapLongClick(LatLng point);
}
