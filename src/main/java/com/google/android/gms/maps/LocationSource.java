package com.google.android.gms.maps;

import android.location.Location;

/**
 * Given to setLocationSource, which wraps it in LocationSourceAdapter; null is sent unwrapped.
 */
public interface LocationSource {

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener onLocationChangedListener);

    void deactivate();
}
