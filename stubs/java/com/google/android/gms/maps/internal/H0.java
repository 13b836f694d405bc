// Stand-in for the maps SDK's camera-move-reason callback base (internal.H0): only what
// OnCameraMoveReasonAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class H0 {
    public abstract void q0(int reason);
}
