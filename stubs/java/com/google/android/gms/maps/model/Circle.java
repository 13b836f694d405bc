// Stand-in for the maps SDK's circle: only the constructor GoogleMap and its adapters call,
// keeping the remote handle it wraps.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.ICircleDelegate;

public final class Circle {
    public final ICircleDelegate delegate;

    /**
     * Lacks the SDK's methods, such as remove.
     */
    public Circle(ICircleDelegate remote) {
        this.delegate = remote;
    }
}
