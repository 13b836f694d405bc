package com.google.android.gms.maps;

/**
 * Defines the camera move operations.
 */
public final class CameraUpdate {
    public final com.google.android.gms.dynamic.d remoteObject;

    public CameraUpdate(com.google.android.gms.dynamic.d remote) {
        // The remote object passes through z.r once; getRemoteObject() returns that same reference.
        this.remoteObject = com.google.android.gms.common.internal.z.r(remote);
    }

    public final com.google.android.gms.dynamic.d getRemoteObject() {
        return this.remoteObject;
    }
}
