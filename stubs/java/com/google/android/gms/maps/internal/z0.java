// Stand-in for the maps SDK's camera-change callback base (internal.z0): only what OnCameraChangeAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class z0 {
    public abstract void Q(CameraPosition position);
}
