// Stand-in for the maps SDK's street-view panorama location (model.C): the position and panorama id the
// stand-in street-view renderer keeps.
package com.google.android.gms.maps.model;

public final class C {
    public final LatLng position;
    public final String panoId;

    public C(LatLng position, String panoId) {
        this.position = position;
        this.panoId = panoId;
    }
}
