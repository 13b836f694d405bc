// Stand-in for the maps service's remote ground overlay handle (internal.maps.E): opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class E {
}
