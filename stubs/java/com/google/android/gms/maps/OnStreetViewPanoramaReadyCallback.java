// Stand-in for the maps SDK's street-view-ready callback: the member maps.B and maps.D call with
// the new StreetViewPanorama.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
