// Stand-in for the maps SDK's circle-click callback base (internal.J0): only what OnCircleClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class J0 {
    public abstract void m1(com.google.android.gms.internal.maps.ICircleDelegate circle);
}
