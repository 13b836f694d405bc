// Stand-in for the maps SDK's location-source delegate (internal.c and its base c.a, extended by
// LocationSourceAdapter): the renderer activates it with a location callback and deactivates it.
package com.google.android.gms.maps.internal;

public interface c {
    void deactivate();

    void n3(u listener);

    abstract class a implements c {
    }
}
