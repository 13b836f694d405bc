// Stand-in for the maps SDK's ground-overlay-click callback base (internal.T): only what
// OnGroundOverlayClickAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class T {
    public abstract void p6(com.google.android.gms.internal.maps.IGroundOverlayDelegate groundOverlay);
}
