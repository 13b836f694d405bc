// Stand-in for the maps SDK's tile-overlay-click callback base: only what
// OnTileOverlayClickAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnTileOverlayClickListener {
    public abstract void onTileOverlayClick(com.google.android.gms.internal.maps.ITileOverlayDelegate tileOverlay);
}
