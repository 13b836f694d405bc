// Stand-in for the maps SDK's street-view listener adapter (maps.y), built by l.m: the constructor, and
// R, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class y {
    public final l.d a;

    public y(l outer, l.d listener) {
        this.a = listener;
    }

    public void R(com.google.android.gms.maps.model.D orientation) {
        this.a.R(orientation);
    }
}
