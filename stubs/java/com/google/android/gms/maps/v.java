// Stand-in for the maps SDK's street-view listener adapter (maps.v), built by l.k: the constructor, and
// S, which the street-view renderer calls to reach the listener.
package com.google.android.gms.maps;

public final class v {
    public final l.b a;

    public v(l outer, l.b listener) {
        this.a = listener;
    }

    public void S(com.google.android.gms.maps.model.C location) {
        this.a.S(location);
    }
}
