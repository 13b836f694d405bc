// Stand-in for the maps SDK's cancelable camera animation callback base: only what
// GoogleMap.CancelableCallbackAdapter overrides.
package com.google.android.gms.maps.internal;

public abstract class ICancelableCallback {
    public abstract void onFinish();
    public abstract void onCancel();
}
