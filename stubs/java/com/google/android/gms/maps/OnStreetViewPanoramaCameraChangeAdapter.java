// Stand-in for the maps SDK's street-view listener adapter, built by
// StreetViewPanorama.setOnStreetViewPanoramaCameraChangeListener: the constructor, and
// onStreetViewPanoramaCameraChange, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class OnStreetViewPanoramaCameraChangeAdapter {
    public final StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener;

    public OnStreetViewPanoramaCameraChangeAdapter(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener) {
        this.listener = listener;
    }

    public void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) {
        this.listener.onStreetViewPanoramaCameraChange(camera);
    }
}
