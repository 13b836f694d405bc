// Stand-in for the maps SDK's map delegate: the members GoogleMap calls. The handles and
// options types are the opaque internal.maps and model stand-ins; the UI-settings and projection
// delegates have no called members, so they are plain objects here.
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.ICircleDelegate;
import com.google.android.gms.internal.maps.IGroundOverlayDelegate;
import com.google.android.gms.internal.maps.IIndoorBuildingDelegate;
import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.internal.maps.IPolygonDelegate;
import com.google.android.gms.internal.maps.IPolylineDelegate;
import com.google.android.gms.internal.maps.ITileOverlayDelegate;
import com.google.android.gms.maps.OnIndoorStateChangeAdapter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface IGoogleMapDelegate {
    int getMapType() throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void moveCamera(IObjectWrapper update) throws RemoteException;

    void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, ICancelableCallback callback) throws RemoteException;

    void animateCameraWithCallback(IObjectWrapper update, ICancelableCallback callback) throws RemoteException;

    void stopAnimation() throws RemoteException;

    ICircleDelegate addCircle(CircleOptions options) throws RemoteException;

    IPolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    IPolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

    IGroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    ITileOverlayDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;

    void clear() throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

    boolean setMapStyle(MapStyleOptions style) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    void setLocationSource(ILocationSourceDelegate source) throws RemoteException;

    Location getMyLocation() throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void setOnCameraChangeListener(IOnCameraChangeListener listener) throws RemoteException;

    void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(IOnCameraMoveCanceledListener listener) throws RemoteException;

    void setOnCameraIdleListener(IOnCameraIdleListener listener) throws RemoteException;

    void setOnCameraMoveReasonListener(IOnCameraMoveReasonListener listener) throws RemoteException;

    void setOnMapClickListener(IOnMapClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(IOnMapLongClickListener listener) throws RemoteException;

    void setOnMarkerClickListener(IOnMarkerClickListener listener) throws RemoteException;

    void setOnPolylineClickListener(IOnPolylineClickListener listener) throws RemoteException;

    void setOnPoiClickListener(IOnPoiClickListener listener) throws RemoteException;

    void setOnIndoorStateChangeListener(OnIndoorStateChangeAdapter listener) throws RemoteException;

    void setOnGroundOverlayClickListener(IOnGroundOverlayClickListener listener) throws RemoteException;

    void setOnTileOverlayClickListener(IOnTileOverlayClickListener listener) throws RemoteException;

    void setOnInfoWindowLongClickListener(IOnInfoWindowLongClickListener listener) throws RemoteException;

    void setOnInfoWindowCloseListener(IOnInfoWindowCloseListener listener) throws RemoteException;

    void setOnMapLoadedCallback(IOnMapLoadedCallback callback) throws RemoteException;

    void setOnMyLocationChangeListener(IOnMyLocationChangeListener listener) throws RemoteException;

    void setOnMarkerDragListener(IOnMarkerDragListener listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener) throws RemoteException;

    void setOnCircleClickListener(IOnCircleClickListener listener) throws RemoteException;

    void setOnMyLocationListener(IOnMyLocationListener listener) throws RemoteException;

    void snapshot(ISnapshotReadyCallback callback, IObjectWrapper bitmap) throws RemoteException;

    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setCameraUpdate(IObjectWrapper update) throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    IIndoorBuildingDelegate getIndoorBuilding() throws RemoteException;

    Object getUiSettings() throws RemoteException;

    Object getProjection() throws RemoteException;

    void setInfoWindowAdapter(IInfoWindowAdapter adapter) throws RemoteException;

    void setOnInfoWindowClickListener(IOnInfoWindowClickListener listener) throws RemoteException;

    void setContentDescription(String description) throws RemoteException;
}
