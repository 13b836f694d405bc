// Stand-in for the maps SDK's street-view listener adapter (maps.w), built by
// StreetViewPanorama.setOnStreetViewPanoramaCameraChangeListener: the constructor, and g0, which the
// street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class w {
    public final StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener a;

    public w(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener) {
        this.a = listener;
    }

    public void g0(com.google.android.gms.maps.model.StreetViewPanoramaCamera camera) {
        this.a.onStreetViewPanoramaCameraChange(camera);
    }
}
