// Stand-in for the maps SDK's street-view listener adapter (maps.x), built by l.l: the constructor, and
// I0, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class x {
    public final l.c a;

    public x(l outer, l.c listener) {
        this.a = listener;
    }

    public void I0(com.google.android.gms.maps.model.D orientation) {
        this.a.I0(orientation);
    }
}
