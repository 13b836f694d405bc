// Stand-in for the maps SDK's camera-move-started callback base: only what
// OnCameraMoveStartedAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnCameraMoveStartedListener {
    public abstract void onCameraMoveStarted();
}
