// Stand-in for the maps SDK's projection: only the constructor GoogleMap.getProjection calls,
// keeping the delegate it wraps.
package com.google.android.gms.maps;

/**
 * Unlike the SDK's Projection, this one has no fromScreenLocation, toScreenLocation or
 * getVisibleRegion.
 */
public final class Projection {
    public final Object delegate;

    public Projection(Object delegate) {
        this.delegate = delegate;
    }
}
