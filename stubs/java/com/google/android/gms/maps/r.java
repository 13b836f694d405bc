// Stand-in for the maps SDK's indoor-state adapter (maps.r): only the constructor
// GoogleMap.setOnIndoorStateChangeListener calls, keeping the listener.
package com.google.android.gms.maps;

public final class r {
    public final GoogleMap.OnIndoorStateChangeListener a;

    public r(GoogleMap outer, GoogleMap.OnIndoorStateChangeListener listener) {
        this.a = listener;
    }
}
