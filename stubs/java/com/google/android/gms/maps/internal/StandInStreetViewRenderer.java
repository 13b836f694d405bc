// Stand-in for the device-side street-view renderer (Play services hands it to the app as the panorama
// delegate IStreetViewPanoramaDelegate through the onStreetViewPanoramaReady of B or D). A plain renderer
// with no imagery: the panorama is wherever it is asked to be; it keeps the camera, location and gesture
// settings it is given and calls back the listeners registered through StreetViewPanorama's adapters.
// Orientation and screen point convert over a WIDTH x HEIGHT viewport whose width spans 90 / 2^zoom
// degrees.
package com.google.android.gms.maps.internal;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.OnStreetViewPanoramaCameraChangeAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaChangeAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaClickAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaLongClickAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public class StandInStreetViewRenderer implements IStreetViewPanoramaDelegate {
    public static final int WIDTH = 540;
    public static final int HEIGHT = 960;

    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0, 0, 0);
    private StreetViewPanoramaLocation location;
    private Integer radius;
    private StreetViewSource source;
    private boolean panningGestures = true;
    private boolean streetNames = true;
    private boolean userNavigation = true;
    private boolean zoomGestures = true;
    private OnStreetViewPanoramaCameraChangeAdapter cameraChange;
    private OnStreetViewPanoramaChangeAdapter panoramaChange;
    private OnStreetViewPanoramaClickAdapter click;
    private OnStreetViewPanoramaLongClickAdapter longClick;

    /** A tap on the panorama in the given direction. */
    public void click(StreetViewPanoramaOrientation orientation) {
        if (click != null) {
            click.onStreetViewPanoramaClick(orientation);
        }
    }

    /** A long press on the panorama in the given direction. */
    public void longClick(StreetViewPanoramaOrientation orientation) {
        if (longClick != null) {
            longClick.onStreetViewPanoramaLongClick(orientation);
        }
    }

    /** The camera turns at once, whatever the duration. */
    @Override
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
        if (cameraChange != null) {
            cameraChange.onStreetViewPanoramaCameraChange(camera);
        }
    }

    @Override
    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    @Override
    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    @Override
    public boolean isPanningGesturesEnabled() {
        return panningGestures;
    }

    @Override
    public boolean isStreetNamesEnabled() {
        return streetNames;
    }

    @Override
    public boolean isUserNavigationEnabled() {
        return userNavigation;
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    private double pixelsPerDegree() {
        return WIDTH / (90 / Math.pow(2, camera.zoom));
    }

    /** The screen point looking in the given direction, or null when it is out of view. */
    @Override
    public IObjectWrapper orientationToPoint(StreetViewPanoramaOrientation orientation) {
        double turn = ((orientation.bearing - camera.bearing) % 360 + 540) % 360 - 180;
        double x = WIDTH / 2.0 + turn * pixelsPerDegree();
        double y = HEIGHT / 2.0 + (camera.tilt - orientation.tilt) * pixelsPerDegree();
        if (x < 0 || x > WIDTH || y < 0 || y > HEIGHT) {
            return null;
        }
        return ObjectWrapper.wrap(new Point((int) Math.round(x), (int) Math.round(y)));
    }

    @Override
    public StreetViewPanoramaOrientation pointToOrientation(IObjectWrapper point) {
        Point p = (Point) ObjectWrapper.unwrap(point);
        double bearing = camera.bearing + (p.x - WIDTH / 2.0) / pixelsPerDegree();
        double tilt = camera.tilt - (p.y - HEIGHT / 2.0) / pixelsPerDegree();
        return new StreetViewPanoramaOrientation((float) tilt, (float) ((bearing % 360 + 360) % 360));
    }

    @Override
    public void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeAdapter listener) {
        cameraChange = listener;
    }

    @Override
    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeAdapter listener) {
        panoramaChange = listener;
    }

    @Override
    public void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickAdapter listener) {
        click = listener;
    }

    @Override
    public void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickAdapter listener) {
        longClick = listener;
    }

    @Override
    public void setPanningGesturesEnabled(boolean enabled) {
        panningGestures = enabled;
    }

    @Override
    public void setPosition(LatLng position) {
        moveTo(new StreetViewPanoramaLocation(position, null), null, null);
    }

    @Override
    public void setPosition(LatLng position, int radius) {
        moveTo(new StreetViewPanoramaLocation(position, null), radius, null);
    }

    @Override
    public void setPosition(LatLng position, int radius, StreetViewSource source) {
        moveTo(new StreetViewPanoramaLocation(position, null), radius, source);
    }

    @Override
    public void setPosition(LatLng position, StreetViewSource source) {
        moveTo(new StreetViewPanoramaLocation(position, null), null, source);
    }

    @Override
    public void setPosition(String panoId) {
        // The position stays null here, where the service looks it up from the id.
        moveTo(new StreetViewPanoramaLocation(null, panoId), null, null);
    }

    /**
     * Keeps the asked location as given and calls the change listener at once, whatever the radius
     * or source; the real service finds the nearest panorama, fills in its id and links, and
     * reports null when none is found.
     */
    private void moveTo(StreetViewPanoramaLocation location, Integer radius, StreetViewSource source) {
        this.location = location;
        this.radius = radius;
        this.source = source;
        if (panoramaChange != null) {
            panoramaChange.onStreetViewPanoramaChange(location);
        }
    }

    @Override
    public void setStreetNamesEnabled(boolean enabled) {
        streetNames = enabled;
    }

    @Override
    public void setUserNavigationEnabled(boolean enabled) {
        userNavigation = enabled;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
