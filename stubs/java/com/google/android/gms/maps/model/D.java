// Stand-in for the maps SDK's street-view orientation (model.D): tilt and bearing in degrees.
package com.google.android.gms.maps.model;

public final class D {
    public final float tilt;
    public final float bearing;

    public D(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
