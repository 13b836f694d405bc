// Stand-in for the maps SDK's camera-move-started callback base (internal.B0): only what
// OnCameraMoveStartedAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class B0 {
    public abstract void Q0();
}
