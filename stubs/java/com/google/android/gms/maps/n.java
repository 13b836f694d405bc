// Stand-in for the maps SDK's street-view view lifecycle owner (maps.n) and its delegate n.a: only the type that
// maps.B takes as its (unused) outer argument; no members are called.
package com.google.android.gms.maps;

public final class n {
    public static final class a {
    }
}
