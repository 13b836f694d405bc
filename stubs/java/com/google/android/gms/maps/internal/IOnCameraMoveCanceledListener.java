// Stand-in for the maps SDK's camera-move-canceled callback base: only what
// OnCameraMoveCanceledAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnCameraMoveCanceledListener {
    public abstract void onCameraMoveCanceled();
}
