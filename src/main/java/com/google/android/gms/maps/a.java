package com.google.android.gms.maps;

/**
 * Defines the camera move operations.
 */
public final class a {
    public final com.google.android.gms.dynamic.d a;

    public a(com.google.android.gms.dynamic.d remote) {
        // The remote object passes through z.r once; a() returns that same reference.
        this.a = com.google.android.gms.common.internal.z.r(remote);
    }

    public final com.google.android.gms.dynamic.d a() {
        return this.a;
    }
}
