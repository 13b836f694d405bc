// Stand-in for the maps SDK's map view lifecycle owner (maps.o) and its delegate o.a: only the type that
// OnMapReadyAdapter takes as its (unused) outer argument; no members are called.
package com.google.android.gms.maps;

public final class o {
    public static final class a {
    }
}
