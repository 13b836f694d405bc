// Stand-in for the maps SDK's map delegate: the members GoogleMap calls. The handles and
// options types are the opaque internal.maps and model stand-ins; the UI-settings and projection
// delegates have no called members, so they are plain objects here.
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface IGoogleMapDelegate {
    int r1() throws RemoteException;

    void z4(int mapType) throws RemoteException;

    CameraPosition X2() throws RemoteException;

    void b6(IObjectWrapper update) throws RemoteException;

    void Y3(IObjectWrapper update, int durationMs, ICancelableCallback callback) throws RemoteException;

    void S3(IObjectWrapper update, ICancelableCallback callback) throws RemoteException;

    void F0() throws RemoteException;

    com.google.android.gms.internal.maps.ICircleDelegate M1(com.google.android.gms.maps.model.CircleOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.IPolylineDelegate J3(com.google.android.gms.maps.model.PolylineOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.IMarkerDelegate u7(com.google.android.gms.maps.model.MarkerOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.IPolygonDelegate n7(com.google.android.gms.maps.model.PolygonOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.IGroundOverlayDelegate P4(com.google.android.gms.maps.model.GroundOverlayOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.ITileOverlayDelegate z6(com.google.android.gms.maps.model.TileOverlayOptions options) throws RemoteException;

    void clear() throws RemoteException;

    void X3(float zoom) throws RemoteException;

    void q4(float zoom) throws RemoteException;

    void M4() throws RemoteException;

    void F1(LatLngBounds bounds) throws RemoteException;

    boolean j3(com.google.android.gms.maps.model.MapStyleOptions style) throws RemoteException;

    void T0(boolean enabled) throws RemoteException;

    boolean s5() throws RemoteException;

    boolean H4() throws RemoteException;

    boolean t1(boolean enabled) throws RemoteException;

    void J6(boolean enabled) throws RemoteException;

    boolean y2() throws RemoteException;

    void F2(ILocationSourceDelegate source) throws RemoteException;

    Location y7() throws RemoteException;

    void l4(boolean enabled) throws RemoteException;

    boolean M3() throws RemoteException;

    void C1(IOnCameraChangeListener listener) throws RemoteException;

    void Q4(IOnCameraMoveStartedListener listener) throws RemoteException;

    void V5(IOnCameraMoveCanceledListener listener) throws RemoteException;

    void I5(IOnCameraIdleListener listener) throws RemoteException;

    void i1(IOnCameraMoveReasonListener listener) throws RemoteException;

    void E1(IOnMapClickListener listener) throws RemoteException;

    void g7(IOnMapLongClickListener listener) throws RemoteException;

    void X6(IOnMarkerClickListener listener) throws RemoteException;

    void F3(IOnPolylineClickListener listener) throws RemoteException;

    void U5(IOnPoiClickListener listener) throws RemoteException;

    void R5(com.google.android.gms.maps.OnIndoorStateChangeAdapter listener) throws RemoteException;

    void C7(IOnGroundOverlayClickListener listener) throws RemoteException;

    void W1(IOnTileOverlayClickListener listener) throws RemoteException;

    void r6(IOnInfoWindowLongClickListener listener) throws RemoteException;

    void z3(IOnInfoWindowCloseListener listener) throws RemoteException;

    void m2(IOnMapLoadedCallback callback) throws RemoteException;

    void l1(IOnMyLocationChangeListener listener) throws RemoteException;

    void z7(IOnMarkerDragListener listener) throws RemoteException;

    void m7(IOnMyLocationButtonClickListener listener) throws RemoteException;

    void Y5(IOnCircleClickListener listener) throws RemoteException;

    void E7(IOnMyLocationListener listener) throws RemoteException;

    void y3(ISnapshotReadyCallback callback, IObjectWrapper bitmap) throws RemoteException;

    void z2(int left, int top, int right, int bottom) throws RemoteException;

    void W2(IObjectWrapper update) throws RemoteException;

    float G6() throws RemoteException;

    float c1() throws RemoteException;

    com.google.android.gms.internal.maps.IIndoorBuildingDelegate o7() throws RemoteException;

    Object a5() throws RemoteException;

    Object J5() throws RemoteException;

    void K6(IInfoWindowAdapter adapter) throws RemoteException;

    void y6(IOnInfoWindowClickListener listener) throws RemoteException;

    void D7(String description) throws RemoteException;
}
