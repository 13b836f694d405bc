// Stand-in for the maps SDK's street-view listener adapter (maps.x), built by
// StreetViewPanorama.setOnStreetViewPanoramaClickListener: the constructor, and I0, which the street-view
// renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class x {
    public final StreetViewPanorama.OnStreetViewPanoramaClickListener a;

    public x(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaClickListener listener) {
        this.a = listener;
    }

    public void I0(com.google.android.gms.maps.model.StreetViewPanoramaOrientation orientation) {
        this.a.onStreetViewPanoramaClick(orientation);
    }
}
