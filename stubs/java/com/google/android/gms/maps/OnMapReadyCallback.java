// Stand-in for the maps SDK's map-ready callback: the member OnMapReadyAdapter calls with the new
// GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
