// Stand-in for the maps SDK's street-view listener adapter (maps.w), built by l.j: the constructor, and
// g0, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class w {
    public final l.a a;

    public w(l outer, l.a listener) {
        this.a = listener;
    }

    public void g0(com.google.android.gms.maps.model.StreetViewPanoramaCamera camera) {
        this.a.g0(camera);
    }
}
