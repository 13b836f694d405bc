// Stand-in for the maps SDK's camera-idle callback base: only what OnCameraIdleAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnCameraIdleListener {
    public abstract void onCameraIdle();
}
