/*
 * Delivers a map snapshot Bitmap to an app callback, accepting it either wrapped in an
 * ObjectWrapper or as a plain Bitmap.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ISnapshotReadyCallback;

public final class OnSnapshotReadyAdapter extends ISnapshotReadyCallback {
    public final GoogleMap.OnSnapshotReadyCallback callback;

    public OnSnapshotReadyAdapter(GoogleMap outer, GoogleMap.OnSnapshotReadyCallback callback) {
        // The callback is stored as given; a null callback fails only when a snapshot arrives.
        this.callback = callback;
    }

    /**
     * The wrapped form unwraps its argument and casts it to Bitmap; both methods end in the callback's
     * onSnapshotReady.
     */
    @Override
    public final void onSnapshotReady(IObjectWrapper wrapper) throws RemoteException {
        // A wrapped object that is not a Bitmap throws ClassCastException here, before the
        // callback runs.
        this.callback.onSnapshotReady((Bitmap) ObjectWrapper.unwrap(wrapper));
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) throws RemoteException {
        this.callback.onSnapshotReady(bitmap);
    }
}
