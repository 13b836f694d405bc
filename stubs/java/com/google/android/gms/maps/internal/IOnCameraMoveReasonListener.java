// Stand-in for the maps SDK's camera-move-reason callback base: only what
// OnCameraMoveReasonAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnCameraMoveReasonListener {
    public abstract void onCameraMoveReason(int reason);
}
