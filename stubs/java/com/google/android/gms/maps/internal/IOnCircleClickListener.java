// Stand-in for the maps SDK's circle-click callback base: only what OnCircleClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

public abstract class IOnCircleClickListener {
    public abstract void onCircleClick(com.google.android.gms.internal.maps.ICircleDelegate circle);
}
