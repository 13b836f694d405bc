// Stand-in for the maps SDK's street-view listener adapter, built by
// StreetViewPanorama.setOnStreetViewPanoramaLongClickListener: the constructor, and
// onStreetViewPanoramaLongClick, which the street- view renderer calls to reach the listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class OnStreetViewPanoramaLongClickAdapter {
    public final StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener;

    public OnStreetViewPanoramaLongClickAdapter(StreetViewPanorama outer, StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener) {
        this.listener = listener;
    }

    public void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaLongClick(orientation);
    }
}
