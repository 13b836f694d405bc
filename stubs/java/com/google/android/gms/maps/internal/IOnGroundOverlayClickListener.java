// Stand-in for the maps SDK's ground-overlay-click callback base: only what
// OnGroundOverlayClickAdapter overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.IGroundOverlayDelegate;

public abstract class IOnGroundOverlayClickListener {
    public abstract void onGroundOverlayClick(IGroundOverlayDelegate groundOverlay);
}
