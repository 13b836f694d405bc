// Stand-in for the maps SDK's camera-move-canceled callback base (internal.D0): only what
// OnCameraMoveCanceledAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class D0 {
    public abstract void N0();
}
