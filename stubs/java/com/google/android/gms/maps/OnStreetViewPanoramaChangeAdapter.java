// Stand-in for the maps SDK's street-view listener adapter, built by
// StreetViewPanorama.setOnStreetViewPanoramaChangeListener: the constructor, and
// onStreetViewPanoramaChange, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class OnStreetViewPanoramaChangeAdapter {
    public final StreetViewPanorama.OnStreetViewPanoramaChangeListener listener;

    public OnStreetViewPanoramaChangeAdapter(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaChangeListener listener) {
        this.listener = listener;
    }

    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        this.listener.onStreetViewPanoramaChange(location);
    }
}
