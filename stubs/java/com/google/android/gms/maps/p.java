// Stand-in for the maps SDK's street-view fragment lifecycle owner (maps.p) and its delegate p.a: only the type that
// maps.D takes as its (unused) outer argument; no members are called.
package com.google.android.gms.maps;

public final class p {
    public static final class a {
    }
}
