// Stand-in for the maps service's remote tile overlay handle: opaque, no members are called.
package com.google.android.gms.internal.maps;

public final class ITileOverlayDelegate {
}
