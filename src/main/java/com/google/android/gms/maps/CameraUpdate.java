package com.google.android.gms.maps;

/**
 * Defines the camera move operations.
 */
public final class CameraUpdate {
    public final com.google.android.gms.dynamic.IObjectWrapper remoteObject;

    public CameraUpdate(com.google.android.gms.dynamic.IObjectWrapper remote) {
        // The remote object passes through Preconditions.checkNotNull once; getRemoteObject() returns
        // that same reference.
        this.remoteObject = com.google.android.gms.common.internal.Preconditions.checkNotNull(remote);
    }

    public final com.google.android.gms.dynamic.IObjectWrapper getRemoteObject() {
        return this.remoteObject;
    }
}
