// Stand-in for the maps SDK's circle-click callback base: only what OnCircleClickAdapter
// overrides.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.maps.ICircleDelegate;

public abstract class IOnCircleClickListener {
    public abstract void onCircleClick(ICircleDelegate circle);
}
