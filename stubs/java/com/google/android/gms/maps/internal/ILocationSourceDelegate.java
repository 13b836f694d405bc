// Stand-in for the maps SDK's location-source delegate and its base Stub (extended by
// LocationSourceAdapter): the renderer activates it with a location callback and deactivates it.
package com.google.android.gms.maps.internal;

public interface ILocationSourceDelegate {
    void deactivate();

    void activate(IOnLocationChangeListener listener);

    abstract class Stub implements ILocationSourceDelegate {
    }
}
