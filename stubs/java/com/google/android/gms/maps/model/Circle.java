// Stand-in for the maps SDK's circle: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

public final class Circle {
    public final com.google.android.gms.internal.maps.ICircleDelegate delegate;

    public Circle(com.google.android.gms.internal.maps.ICircleDelegate remote) {
        this.delegate = remote;
    }
}
