// Stand-in for the maps SDK's street-view panorama location: the position and panorama id the
// stand-in street-view renderer keeps.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {
    public final LatLng position;
    public final String panoId;

    /**
     * Lacks the SDK's links to neighbouring panoramas.
     */
    public StreetViewPanoramaLocation(LatLng position, String panoId) {
        this.position = position;
        this.panoId = panoId;
    }
}
