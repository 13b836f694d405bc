// Stand-in for the maps service's remote polyline handle (internal.maps.s): opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class s {
}
