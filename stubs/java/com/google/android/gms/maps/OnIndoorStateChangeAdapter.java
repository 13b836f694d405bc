// Stand-in for the maps SDK's indoor-state adapter: only the constructor
// GoogleMap.setOnIndoorStateChangeListener calls, keeping the listener.
package com.google.android.gms.maps;

public final class OnIndoorStateChangeAdapter {
    public final GoogleMap.OnIndoorStateChangeListener listener;

    public OnIndoorStateChangeAdapter(GoogleMap outer, GoogleMap.OnIndoorStateChangeListener listener) {
        this.listener = listener;
    }
}
