// Stand-in for the maps SDK's street-view orientation: tilt and bearing in degrees.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaOrientation {
    public final float tilt;
    public final float bearing;

    /**
     * Unlike the SDK, there is no tilt check and no bearing normalizing.
     */
    public StreetViewPanoramaOrientation(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
