// Stand-in for the maps SDK's ground overlay: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IGroundOverlayDelegate;

public final class GroundOverlay {
    public final IGroundOverlayDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public GroundOverlay(IGroundOverlayDelegate remote) {
        this.delegate = remote;
    }
}
