// Stand-in for the maps SDK's street-view listener adapter (maps.v), built by
// StreetViewPanorama.setOnStreetViewPanoramaChangeListener: the constructor, and S, which the street-view
// renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class v {
    public final StreetViewPanorama.OnStreetViewPanoramaChangeListener a;

    public v(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaChangeListener listener) {
        this.a = listener;
    }

    public void S(com.google.android.gms.maps.model.StreetViewPanoramaLocation location) {
        this.a.onStreetViewPanoramaChange(location);
    }
}
