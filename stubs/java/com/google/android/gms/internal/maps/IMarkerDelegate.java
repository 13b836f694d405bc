// Stand-in for the maps service's remote marker handle: opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class IMarkerDelegate {
}
