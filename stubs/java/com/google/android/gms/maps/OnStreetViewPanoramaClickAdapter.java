// Stand-in for the maps SDK's street-view listener adapter, built by
// StreetViewPanorama.setOnStreetViewPanoramaClickListener: the constructor, and onStreetViewPanoramaClick,
// which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class OnStreetViewPanoramaClickAdapter {
    public final StreetViewPanorama.OnStreetViewPanoramaClickListener listener;

    public OnStreetViewPanoramaClickAdapter(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaClickListener listener) {
        this.listener = listener;
    }

    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaClick(orientation);
    }
}
