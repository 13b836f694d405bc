// Stand-in for the maps SDK's UI settings: only the constructor GoogleMap.getUiSettings calls,
// keeping the delegate it wraps.
package com.google.android.gms.maps;

/**
 * Unlike the SDK's UiSettings, this one has no setters or getters for controls and gestures.
 */
public final class UiSettings {
    public final Object delegate;

    public UiSettings(Object delegate) {
        this.delegate = delegate;
    }
}
