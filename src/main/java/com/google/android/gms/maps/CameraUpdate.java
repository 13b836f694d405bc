/*
 * Holds one non-null remote camera-move object, which other map calls take back through
 * getRemoteObject. The class adds no behavior of its own.
 */
package com.google.android.gms.maps;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Defines the camera move operations.
 */
public final class CameraUpdate {
    public final IObjectWrapper remoteObject;

    public CameraUpdate(IObjectWrapper remote) {
        // The remote object passes through Preconditions.checkNotNull once; getRemoteObject() returns
        // that same reference.
        this.remoteObject = Preconditions.checkNotNull(remote);
    }

    public final IObjectWrapper getRemoteObject() {
        return this.remoteObject;
    }
}
