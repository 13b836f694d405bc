// Stand-in for the device-side maps renderer (Play services hands it to the app as the map delegate
// IGoogleMapDelegate through OnMapReadyAdapter.g6, and as the camera-update factory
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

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
    private com.google.android.gms.maps.model.MapStyleOptions style;
    private boolean traffic;
    private boolean indoor = true;
    private boolean buildings = true;
    private boolean myLocationEnabled;
    private ILocationSourceDelegate locationSource;
    private boolean sourceActive;
    private Location myLocation;
    private final int[] padding = new int[4];
    private String contentDescription;

    private IOnCameraChangeListener cameraChange;
    private IOnCameraMoveStartedListener moveStarted;
    private IOnCameraMoveCanceledListener moveCanceled;
    private IOnCameraIdleListener idle;
    private IOnCameraMoveReasonListener moveReason;
    private IOnMapClickListener click;
    private IOnMapLongClickListener longClick;
    private IOnMarkerClickListener markerClick;
    private IOnPolylineClickListener polylineClick;
    private IOnPoiClickListener poiClick;
    private com.google.android.gms.maps.OnIndoorStateChangeAdapter indoorState;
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
            click.n0(point);
        }
    }

    /** A long press on the map at the given point. */
    public void longClick(LatLng point) {
        if (longClick != null) {
            longClick.l0(point);
        }
    }

    // ---- map delegate (IGoogleMapDelegate)

    @Override
    public int r1() {
        return mapType;
    }

    @Override
    public void z4(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public CameraPosition X2() {
        return camera;
    }

    @Override
    public void b6(IObjectWrapper update) {
        moveTo(apply(update));
    }

    /** Animations finish at once: the camera moves, then the callback hears onFinish. */
    @Override
    public void Y3(IObjectWrapper update, int durationMs, ICancelableCallback callback) {
        S3(update, callback);
    }

    @Override
    public void S3(IObjectWrapper update, ICancelableCallback callback) {
        moveTo(apply(update));
        if (callback != null) {
            callback.C();
        }
    }

    /** No animation is ever running, so there is nothing to stop. */
    @Override
    public void F0() {
    }

    @Override
    public com.google.android.gms.internal.maps.ICircleDelegate M1(com.google.android.gms.maps.model.CircleOptions options) {
        return add(new com.google.android.gms.internal.maps.ICircleDelegate(), options);
    }

    @Override
    public com.google.android.gms.internal.maps.IPolylineDelegate J3(com.google.android.gms.maps.model.PolylineOptions options) {
        return add(new com.google.android.gms.internal.maps.IPolylineDelegate(), options);
    }

    @Override
    public com.google.android.gms.internal.maps.IMarkerDelegate u7(com.google.android.gms.maps.model.MarkerOptions options) {
        return add(new com.google.android.gms.internal.maps.IMarkerDelegate(), options);
    }

    @Override
    public com.google.android.gms.internal.maps.IPolygonDelegate n7(com.google.android.gms.maps.model.PolygonOptions options) {
        return add(new com.google.android.gms.internal.maps.IPolygonDelegate(), options);
    }

    @Override
    public com.google.android.gms.internal.maps.IGroundOverlayDelegate P4(com.google.android.gms.maps.model.GroundOverlayOptions options) {
        return add(new com.google.android.gms.internal.maps.IGroundOverlayDelegate(), options);
    }

    @Override
    public com.google.android.gms.internal.maps.ITileOverlayDelegate z6(com.google.android.gms.maps.model.TileOverlayOptions options) {
        return add(new com.google.android.gms.internal.maps.ITileOverlayDelegate(), options);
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
    public void X3(float zoom) {
        minZoom = zoom;
    }

    @Override
    public void q4(float zoom) {
        maxZoom = zoom;
    }

    @Override
    public void M4() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    @Override
    public void F1(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    @Override
    public boolean j3(com.google.android.gms.maps.model.MapStyleOptions style) {
        this.style = style;
        return true;
    }

    @Override
    public void T0(boolean enabled) {
        traffic = enabled;
    }

    @Override
    public boolean s5() {
        return traffic;
    }

    @Override
    public boolean H4() {
        return indoor;
    }

    @Override
    public boolean t1(boolean enabled) {
        indoor = enabled;
        return true;
    }

    @Override
    public void J6(boolean enabled) {
        myLocationEnabled = enabled;
        updateSource();
    }

    @Override
    public boolean y2() {
        return myLocationEnabled;
    }

    /** A new source replaces the old one, which is deactivated first if it was active. */
    @Override
    public void F2(ILocationSourceDelegate source) {
        if (sourceActive) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateSource();
    }

    /** The source runs while the my-location layer is on. */
    private void updateSource() {
        boolean run = myLocationEnabled && locationSource != null;
        if (run && !sourceActive) {
            locationSource.n3(this);
        } else if (!run && sourceActive) {
            locationSource.deactivate();
        }
        sourceActive = run;
    }

    @Override
    public Location y7() {
        return myLocation;
    }

    @Override
    public void l4(boolean enabled) {
        buildings = enabled;
    }

    @Override
    public boolean M3() {
        return buildings;
    }

    @Override
    public void C1(IOnCameraChangeListener listener) {
        cameraChange = listener;
    }

    @Override
    public void Q4(IOnCameraMoveStartedListener listener) {
        moveStarted = listener;
    }

    @Override
    public void V5(IOnCameraMoveCanceledListener listener) {
        moveCanceled = listener;
    }

    @Override
    public void I5(IOnCameraIdleListener listener) {
        idle = listener;
    }

    @Override
    public void i1(IOnCameraMoveReasonListener listener) {
        moveReason = listener;
    }

    @Override
    public void E1(IOnMapClickListener listener) {
        click = listener;
    }

    @Override
    public void g7(IOnMapLongClickListener listener) {
        longClick = listener;
    }

    @Override
    public void X6(IOnMarkerClickListener listener) {
        markerClick = listener;
    }

    @Override
    public void F3(IOnPolylineClickListener listener) {
        polylineClick = listener;
    }

    @Override
    public void U5(IOnPoiClickListener listener) {
        poiClick = listener;
    }

    @Override
    public void R5(com.google.android.gms.maps.OnIndoorStateChangeAdapter listener) {
        indoorState = listener;
    }

    @Override
    public void C7(IOnGroundOverlayClickListener listener) {
        groundOverlayClick = listener;
    }

    @Override
    public void W1(IOnTileOverlayClickListener listener) {
        tileOverlayClick = listener;
    }

    @Override
    public void r6(IOnInfoWindowLongClickListener listener) {
        infoWindowLongClick = listener;
    }

    @Override
    public void z3(IOnInfoWindowCloseListener listener) {
        infoWindowClose = listener;
    }

    /** Nothing is left to load, so the callback hears at once that the map is loaded. */
    @Override
    public void m2(IOnMapLoadedCallback callback) throws RemoteException {
        if (callback != null) {
            callback.f0();
        }
    }

    @Override
    public void l1(IOnMyLocationChangeListener listener) {
        myLocationChange = listener;
    }

    @Override
    public void z7(IOnMarkerDragListener listener) {
        markerDrag = listener;
    }

    @Override
    public void m7(IOnMyLocationButtonClickListener listener) {
        myLocationButton = listener;
    }

    @Override
    public void Y5(IOnCircleClickListener listener) {
        circleClick = listener;
    }

    @Override
    public void E7(IOnMyLocationListener listener) {
        myLocationListener = listener;
    }

    /** Hands back the given bitmap, or a new viewport-sized one. */
    @Override
    public void y3(ISnapshotReadyCallback callback, IObjectWrapper bitmap) throws RemoteException {
        callback.X(bitmap != null ? (Bitmap) ObjectWrapper.unwrap(bitmap) : Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void z2(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    @Override
    public void W2(IObjectWrapper update) {
        moveTo(apply(update));
    }

    @Override
    public float G6() {
        return MAX_ZOOM;
    }

    @Override
    public float c1() {
        return MIN_ZOOM;
    }

    /** No indoor building is ever in focus. */
    @Override
    public com.google.android.gms.internal.maps.IIndoorBuildingDelegate o7() {
        return null;
    }

    @Override
    public Object a5() {
        return this;
    }

    @Override
    public Object J5() {
        return this;
    }

    @Override
    public void K6(IInfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void y6(IOnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    @Override
    public void D7(String description) {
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
            moveStarted.Q0();
        }
        if (moveReason != null) {
            moveReason.q0(GoogleMap.OnCameraMoveReasonListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = new CameraPosition(target, zoom, next.tilt, next.bearing);
        if (cameraChange != null) {
            cameraChange.Q(camera);
        }
        if (idle != null) {
            idle.e0();
        }
    }

    // ---- location callback (IOnLocationChangeListener), given to the active LocationSource

    @Override
    public void T3(Location location) throws RemoteException {
        myLocation = location;
        if (myLocationChange != null) {
            myLocationChange.z0(location);
        }
        if (myLocationListener != null) {
            myLocationListener.M5(ObjectWrapper.wrap(location));
        }
    }

    // ---- camera-update factory (ICameraUpdateFactoryDelegate): each update is the change it makes to
    // the camera

    private static IObjectWrapper update(UnaryOperator<CameraPosition> change) {
        return ObjectWrapper.wrap(change);
    }

    @Override
    public IObjectWrapper l5(CameraPosition position) {
        return update(c -> position);
    }

    @Override
    public IObjectWrapper I2(LatLng target) {
        return update(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper V0(LatLngBounds bounds, int padding) {
        return V4(bounds, WIDTH, HEIGHT, padding);
    }

    /** Centres the bounds and takes the largest zoom at which they fit the given size, level and north up. */
    @Override
    public IObjectWrapper V4(LatLngBounds bounds, int width, int height, int padding) {
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        float zoom = (float) Math.min(zoomToFit(width - 2 * padding, lngSpan), zoomToFit(height - 2 * padding, latSpan));
        LatLng center = new LatLng(bounds.southwest.latitude + latSpan / 2, bounds.southwest.longitude + lngSpan / 2);
        return update(c -> new CameraPosition(center, zoom, 0, 0));
    }

    private static double zoomToFit(int pixels, double degrees) {
        return degrees <= 0 ? MAX_ZOOM : Math.log(pixels * 360 / (256 * degrees)) / Math.log(2);
    }

    @Override
    public IObjectWrapper S6(LatLng target, float zoom) {
        return update(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper W6(float xPixel, float yPixel) {
        return update(c -> new CameraPosition(shift(c, xPixel, yPixel), c.zoom, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper Y0(float amount) {
        return update(c -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    /** Zooms so that the place under the focus pixel stays under it. */
    @Override
    public IObjectWrapper j4(float amount, int focusX, int focusY) {
        float k = (float) (1 - Math.pow(2, -amount));
        return update(c -> new CameraPosition(shift(c, (focusX - WIDTH / 2f) * k, (focusY - HEIGHT / 2f) * k),
                c.zoom + amount, c.tilt, c.bearing));
    }

    @Override
    public IObjectWrapper m3() {
        return Y0(1);
    }

    @Override
    public IObjectWrapper K5() {
        return Y0(-1);
    }

    @Override
    public IObjectWrapper u6(float zoom) {
        return update(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** The camera target moved by a number of screen pixels (right and down) at the camera's zoom. */
    private static LatLng shift(CameraPosition c, float dx, float dy) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, c.zoom));
        return new LatLng(c.target.latitude - dy * degreesPerPixel, c.target.longitude + dx * degreesPerPixel);
    }
}
