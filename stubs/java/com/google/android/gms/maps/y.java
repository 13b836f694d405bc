// Stand-in for the maps SDK's street-view listener adapter (maps.y), built by
// StreetViewPanorama.setOnStreetViewPanoramaLongClickListener: the constructor, and R, which the street-
// view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class y {
    public final StreetViewPanorama.OnStreetViewPanoramaLongClickListener a;

    public y(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener) {
        this.a = listener;
    }

    public void R(com.google.android.gms.maps.model.StreetViewPanoramaOrientation orientation) {
        this.a.onStreetViewPanoramaLongClick(orientation);
    }
}
