// Stand-in for the device-side maps renderer (Play services hands it to the app as the map delegate
// IGoogleMapDelegate through OnMapReadyAdapter.onMapReady, and as the camera-update factory
// ICameraUpdateFactoryDelegate through CameraUpdateFactory.initialize). A plain renderer with no tiles: it
// keeps the state it is given, applies camera updates, activates the location source
// (IOnLocationChangeListener receives its locations) and calls back the listeners registered through
// GoogleMap's adapters. Geometry is a flat 256-pixel world tile scaled by 2^zoom over a WIDTH x HEIGHT
// viewport.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.ICircleDelegate;
import com.google.android.gms.internal.maps.IGroundOverlayDelegate;
import com.google.android.gms.internal.maps.IIndoorBuildingDelegate;
import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.internal.maps.IPolygonDelegate;
import com.google.android.gms.internal.maps.IPolylineDelegate;
import com.google.android.gms.internal.maps.ITileOverlayDelegate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnIndoorStateChangeAdapter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class StandInMapRenderer implements IGoogleMapDelegate, ICameraUpdateFactoryDelegate, IOnLocationChangeListener {
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;
    public static final int WIDTH = 540;
    public static final int HEIGHT = 960;

    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private LatLngBounds targetBounds;
    /** Each shape handle handed out, with the options it was added with. */
    private final Map<Object, Object> shapes = new LinkedHashMap<>();
    private MapStyleOptions style;
    private boolean traffic;
    private boolean indoor = true;
    private boolean buildings = true;
    private boolean myLocationEnabled;
    private ILocationSourceDelegate locationSource;
    private boolean sourceActive;
    private Location myLocation;
    /**
     * Padding is only stored: moveTo and newLatLngBounds never read it, whereas
     * GoogleMap.setPadding moves the camera's centre and shrinks the area that bounds are fitted
     * into.
     */
    private final int[] padding = new int[4];
    private String contentDescription;

    private IOnCameraChangeListener cameraChange;
    private IOnCameraMoveStartedListener moveStarted;
    private IOnCameraMoveCanceledListener moveCanceled;
    private IOnCameraIdleListener idle;
    private IOnCameraMoveReasonListener moveReason;
    private IOnMapClickListener click;
    private IOnMapLongClickListener longClick;
    /**
     * The marker, polyline, POI, indoor, overlay, info-window, drag, my-location-button and circle
     * listeners are kept but never called, since nothing is drawn or tapped here; GoogleMap calls
     * them on user input.
     */
    private IOnMarkerClickListener markerClick;
    private IOnPolylineClickListener polylineClick;
    private IOnPoiClickListener poiClick;
    private OnIndoorStateChangeAdapter indoorState;
    private IOnGroundOverlayClickListener groundOverlayClick;
    private IOnTileOverlayClickListener tileOverlayClick;
    private IOnInfoWindowLongClickListener infoWindowLongClick;
    private IOnInfoWindowCloseListener infoWindowClose;
    private IOnMyLocationChangeListener myLocationChange;
    private IOnMarkerDragListener markerDrag;
    private IOnMyLocationButtonClickListener myLocationButton;
    private IOnCircleClickListener circleClick;
    private IOnMyLocationListener myLocationListener;
    private IInfoWindowAdapter infoWindowAdapter;
    private IOnInfoWindowClickListener infoWindowClick;

    /** A tap on the map at the given point. */
    public void click(LatLng point) {
        if (click != null) {
            click.onMapClick(point);
        }
    }

    /** A long press on the map at the given point. */
    public void longClick(LatLng point) {
        if (longClick != null) {
            longClick.onMapLongClick(point);
        }
    }

    // ---- map delegate (IGoogleMapDelegate)

    @Override
    public int getMapType() {
        return mapType;
    }

    @Override
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void moveCamera(IObjectWrapper update) {
        moveTo(apply(update));
    }

    /** Animations finish at once: the camera moves, then the callback hears onFinish. */
    @Override
    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, ICancelableCallback callback) {
        // durationMs is ignored; the SDK runs the animation for that long and calls onCancel if
        // stopAnimation or another move interrupts it.
        animateCameraWithCallback(update, callback);
    }

    @Override
    public void animateCameraWithCallback(IObjectWrapper update, ICancelableCallback callback) {
        moveTo(apply(update));
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** No animation is ever running, so there is nothing to stop. */
    @Override
    public void stopAnimation() {
    }

    @Override
    public ICircleDelegate addCircle(CircleOptions options) {
        return add(new ICircleDelegate(), options);
    }

    @Override
    public IPolylineDelegate addPolyline(PolylineOptions options) {
        return add(new IPolylineDelegate(), options);
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions options) {
        return add(new IMarkerDelegate(), options);
    }

    @Override
    public IPolygonDelegate addPolygon(PolygonOptions options) {
        return add(new IPolygonDelegate(), options);
    }

    @Override
    public IGroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) {
        return add(new IGroundOverlayDelegate(), options);
    }

    @Override
    public ITileOverlayDelegate addTileOverlay(TileOverlayOptions options) {
        return add(new ITileOverlayDelegate(), options);
    }

    private <S> S add(S handle, Object options) {
        shapes.put(handle, options);
        return handle;
    }

    @Override
    public void clear() {
        shapes.clear();
    }

    @Override
    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    @Override
    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    @Override
    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    @Override
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    @Override
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        // Always true, even for style JSON that cannot be parsed; GoogleMap.setMapStyle returns
        // false when it finds problems with the style.
        return true;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    @Override
    public boolean isTrafficEnabled() {
        return traffic;
    }

    @Override
    public boolean isIndoorEnabled() {
        return indoor;
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        indoor = enabled;
        // Always true; GoogleMap.setIndoorEnabled returns false when indoor maps could not be
        // turned on.
        return true;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateSource();
    }

    @Override
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** A new source replaces the old one, which is deactivated first if it was active. */
    @Override
    public void setLocationSource(ILocationSourceDelegate source) {
        if (sourceActive) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateSource();
    }

    /** The source runs while the my-location layer is on. */
    private void updateSource() {
        // With no source set nothing is activated and getMyLocation stays null; GoogleMap instead
        // falls back to its built-in location provider.
        boolean run = myLocationEnabled && locationSource != null;
        if (run && !sourceActive) {
            locationSource.activate(this);
        } else if (!run && sourceActive) {
            locationSource.deactivate();
        }
        sourceActive = run;
    }

    @Override
    public Location getMyLocation() {
        return myLocation;
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) {
        buildings = enabled;
    }

    @Override
    public boolean isBuildingsEnabled() {
        return buildings;
    }

    @Override
    public void setOnCameraChangeListener(IOnCameraChangeListener listener) {
        cameraChange = listener;
    }

    @Override
    public void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) {
        moveStarted = listener;
    }

    @Override
    public void setOnCameraMoveCanceledListener(IOnCameraMoveCanceledListener listener) {
        moveCanceled = listener;
    }

    @Override
    public void setOnCameraIdleListener(IOnCameraIdleListener listener) {
        idle = listener;
    }

    @Override
    public void setOnCameraMoveReasonListener(IOnCameraMoveReasonListener listener) {
        moveReason = listener;
    }

    @Override
    public void setOnMapClickListener(IOnMapClickListener listener) {
        click = listener;
    }

    @Override
    public void setOnMapLongClickListener(IOnMapLongClickListener listener) {
        longClick = listener;
    }

    @Override
    public void setOnMarkerClickListener(IOnMarkerClickListener listener) {
        markerClick = listener;
    }

    @Override
    public void setOnPolylineClickListener(IOnPolylineClickListener listener) {
        polylineClick = listener;
    }

    @Override
    public void setOnPoiClickListener(IOnPoiClickListener listener) {
        poiClick = listener;
    }

    @Override
    public void setOnIndoorStateChangeListener(OnIndoorStateChangeAdapter listener) {
        indoorState = listener;
    }

    @Override
    public void setOnGroundOverlayClickListener(IOnGroundOverlayClickListener listener) {
        groundOverlayClick = listener;
    }

    @Override
    public void setOnTileOverlayClickListener(IOnTileOverlayClickListener listener) {
        tileOverlayClick = listener;
    }

    @Override
    public void setOnInfoWindowLongClickListener(IOnInfoWindowLongClickListener listener) {
        infoWindowLongClick = listener;
    }

    @Override
    public void setOnInfoWindowCloseListener(IOnInfoWindowCloseListener listener) {
        infoWindowClose = listener;
    }

    /** Nothing is left to load, so the callback hears at once that the map is loaded. */
    @Override
    public void setOnMapLoadedCallback(IOnMapLoadedCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    @Override
    public void setOnMyLocationChangeListener(IOnMyLocationChangeListener listener) {
        myLocationChange = listener;
    }

    @Override
    public void setOnMarkerDragListener(IOnMarkerDragListener listener) {
        markerDrag = listener;
    }

    @Override
    public void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener) {
        myLocationButton = listener;
    }

    @Override
    public void setOnCircleClickListener(IOnCircleClickListener listener) {
        circleClick = listener;
    }

    @Override
    public void setOnMyLocationListener(IOnMyLocationListener listener) {
        myLocationListener = listener;
    }

    /** Hands back the given bitmap, or a new viewport-sized one. */
    @Override
    public void snapshot(ISnapshotReadyCallback callback, IObjectWrapper bitmap) throws RemoteException {
        // Nothing is drawn: the caller's bitmap comes back untouched, or a blank 540 x 960 one,
        // while GoogleMap.snapshot renders the map into it.
        callback.onSnapshotReady(bitmap != null ? (Bitmap) ObjectWrapper.unwrap(bitmap) : Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    @Override
    public void setCameraUpdate(IObjectWrapper update) {
        moveTo(apply(update));
    }

    @Override
    public float getMaxZoomLevel() {
        // Fixed at 21, and 2 for the minimum, whatever the map type, place or zoom preferences; in
        // GoogleMap the maximum depends on map type and camera location.
        return MAX_ZOOM;
    }

    @Override
    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    /** No indoor building is ever in focus. */
    @Override
    public IIndoorBuildingDelegate getIndoorBuilding() {
        return null;
    }

    @Override
    public Object getUiSettings() {
        return this;
    }

    @Override
    public Object getProjection() {
        return this;
    }

    @Override
    public void setInfoWindowAdapter(IInfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void setOnInfoWindowClickListener(IOnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    @Override
    public void setContentDescription(String description) {
        contentDescription = description;
    }

    @SuppressWarnings("unchecked")
    private CameraPosition apply(IObjectWrapper update) {
        return ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update)).apply(camera);
    }

    /**
     * Keeps the camera inside the zoom preferences and target bounds (as they stand when the camera moves),
     * then tells the camera listeners.
     */
    private void moveTo(CameraPosition next) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        LatLng target = next.target;
        if (targetBounds != null) {
            target = new LatLng(
                    Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, target.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, target.longitude)));
        }
        if (moveStarted != null) {
            moveStarted.onCameraMoveStarted();
        }
        if (moveReason != null) {
            moveReason.onCameraMoveReason(GoogleMap.OnCameraMoveReasonListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = new CameraPosition(target, zoom, next.tilt, next.bearing);
        if (cameraChange != null) {
            cameraChange.onCameraChange(camera);
        }
        if (idle != null) {
            idle.onCameraIdle();
        }
    }

    // ---- location callback (IOnLocationChangeListener), given to the active LocationSource

    @Override
    public void onLocationChanged(Location location) throws RemoteException {
        myLocation = location;
        if (myLocationChange != null) {
            myLocationChange.onMyLocationChange(location);
        }
        if (myLocationListener != null) {
            myLocationListener.onMyLocation(ObjectWrapper.wrap(location));
        }
    }

    // ---- camera-update factory (ICameraUpdateFactoryDelegate): each update is the change it makes to
    // the camera

    private static IObjectWrapper update(UnaryOperator<CameraPosition> change) {
        return ObjectWrapper.wrap(change);
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return update(c -> position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng target) {
        return update(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        // Fits into the fixed 540 x 960 viewport; the SDK's two-argument newLatLngBounds uses the
        // map view's laid-out size instead.
        return newLatLngBounds(bounds, WIDTH, HEIGHT, padding);
    }

    /** Centres the bounds and takes the largest zoom at which they fit the given size, level and north up. */
    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        float zoom = (float) Math.min(zoomToFit(width - 2 * padding, lngSpan), zoomToFit(height - 2 * padding, latSpan));
        LatLng center = new LatLng(bounds.southwest.latitude + latSpan / 2, bounds.southwest.longitude + lngSpan / 2);
        return update(c -> new CameraPosition(center, zoom, 0, 0));
    }

    private static double zoomToFit(int pixels, double degrees) {
        // Degrees map linearly to pixels, latitude too, unlike the SDK's Mercator projection; 90
        // degrees of longitude on 540 pixels gives log2(540 * 360 / (256 * 90)) = log2(8.4375),
        // about 3.08.
        return degrees <= 0 ? MAX_ZOOM : Math.log(pixels * 360 / (256 * degrees)) / Math.log(2);
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
        return update(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper scrollBy(float xPixel, float yPixel) {
        return update(c -> new CameraPosition(shift(c, xPixel, yPixel), c.zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        return update(c -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    /** Zooms so that the place under the focus pixel stays under it. */
    @Override
    public IObjectWrapper zoomBy(float amount, int focusX, int focusY) {
        float k = (float) (1 - Math.pow(2, -amount));
        return update(c -> new CameraPosition(shift(c, (focusX - WIDTH / 2f) * k, (focusY - HEIGHT / 2f) * k),
                c.zoom + amount, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper zoomIn() {
        return zoomBy(1);
    }

    @Override
    public IObjectWrapper zoomOut() {
        return zoomBy(-1);
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        return update(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** The camera target moved by a number of screen pixels (right and down) at the camera's zoom. */
    private static LatLng shift(CameraPosition c, float dx, float dy) {
        // Latitude moves by the same degrees per pixel as longitude, unlike Mercator; at zoom 2
        // one pixel is 360 / 1024, about 0.35 degrees.
        double degreesPerPixel = 360 / (256 * Math.pow(2, c.zoom));
        return new LatLng(c.target.latitude - dy * degreesPerPixel, c.target.longitude + dx * degreesPerPixel);
    }
}
