// Stand-in for the maps SDK's cancelable camera animation callback base (internal.q0): only what
// GoogleMap.CancelableCallbackAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class q0 {
    public abstract void C();
    public abstract void onCancel();
}
