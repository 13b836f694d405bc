// Stand-in for the maps SDK's camera-idle callback base (internal.F0): only what OnCameraIdleAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class F0 {
    public abstract void e0();
}
