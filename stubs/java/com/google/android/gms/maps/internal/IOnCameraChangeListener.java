// Stand-in for the maps SDK's camera-change callback base: only what OnCameraChangeAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class IOnCameraChangeListener {
    public abstract void onCameraChange(CameraPosition position);
}
