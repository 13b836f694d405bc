// Stand-in for the maps service's remote circle handle (internal.maps.p): opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class p {
}
