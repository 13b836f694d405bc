// Stand-in for the maps SDK's tile-overlay-click callback base: only what
// OnTileOverlayClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.ITileOverlayDelegate;

public abstract class IOnTileOverlayClickListener {
    public abstract void onTileOverlayClick(ITileOverlayDelegate tileOverlay);
}
