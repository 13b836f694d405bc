/*
 * Gives callers a typed map handle. Each method makes one delegate call and turns a
 * RemoteException into RuntimeRemoteException. Plain values such as map type, zoom limits,
 * padding, flags and strings go across unchanged. Delegates that come back are wrapped in Circle,
 * Polyline, Marker, Polygon, GroundOverlay, TileOverlay, IndoorBuilding, UiSettings or Projection.
 * Callbacks travel the other way: each listener setter builds a fresh adapter from this map and
 * the listener, or sends null when given null. Besides the final delegate, the only state is the
 * lazily cached UiSettings, and the nested interfaces declare the callbacks those adapters invoke.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.IIndoorBuildingDelegate;
import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.internal.maps.IPolygonDelegate;
import com.google.android.gms.internal.maps.IPolylineDelegate;
import com.google.android.gms.maps.internal.ICancelableCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

/**
 * Thin wrapper over the delegate. Each method forwards one call and rethrows any RemoteException
 * as RuntimeRemoteException, which must be unchecked since no method declares throws. Callers
 * therefore never handle RemoteException themselves.
 */
public final class GoogleMap {
    /**
     * Assigned once in the constructor and never null afterwards, because checkNotNull rejects
     * null. Every method reads it, and since it is final, a built map cannot be pointed at another
     * delegate.
     */
    public final IGoogleMapDelegate delegate;
    /**
     * Starts null and is filled by the first getUiSettings call that succeeds. Because it is
     * public and not final, outside code can also set or clear it, and a cleared value is rebuilt
     * on the next getUiSettings.
     */
    public UiSettings uiSettings;

    /**
     * Map type codes shared by setMapType and getMapType. setMapType forwards any int unchanged,
     * so this side does no range check against 0 to 4.
     */
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null delegate and otherwise
     * returns it, so construction either fails at once or yields a usable map.
     */
    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Returns the delegate's int as is, which callers compare against the MAP_TYPE constants;
     * nothing is mapped or cached here.
     */
    public final int getMapType() {
        try {
            return this.delegate.getMapType();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The int is forwarded unchanged; for example, setMapType(MAP_TYPE_SATELLITE) sends 2 to the
     * delegate.
     */
    public final void setMapType(int mapType) {
        try {
            this.delegate.setMapType(mapType);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The CameraPosition comes straight from the delegate without any wrapper, unlike the add
     * methods, which wrap their results.
     */
    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Only update.remoteObject crosses to the delegate and the update object is not kept. A null
     * update throws NullPointerException before any remote call.
     */
    public final void moveCamera(CameraUpdate update) {
        try {
            this.delegate.moveCamera(update.remoteObject);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A null callback sends null to the delegate; otherwise a new CancelableCallbackAdapter is
     * built for every call, so two animations started with one callback get two adapters. A null
     * update fails on update.remoteObject before any remote call.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        try {
            // durationMs is passed through unchanged; for example, 500 reaches
            // animateCameraWithDurationAndCallback as 500, and zero or negative values are not
            // clamped on this side.
            this.delegate.animateCameraWithDurationAndCallback(update.remoteObject, durationMs, callback == null ? null : new CancelableCallbackAdapter(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same wrapping rule as the overload above, but it calls animateCameraWithCallback, so no
     * duration crosses to the delegate at all.
     */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        try {
            this.delegate.animateCameraWithCallback(update.remoteObject, callback == null ? null : new CancelableCallbackAdapter(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Keeps no local record of running animations; it only forwards, so any callback bookkeeping
     * lives behind the delegate.
     */
    public final void stopAnimation() {
        try {
            this.delegate.stopAnimation();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The delegate's result goes straight into a new Circle, and each call yields a new wrapper
     * object.
     */
    public final Circle addCircle(CircleOptions options) {
        try {
            return new Circle(this.delegate.addCircle(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Polyline addPolyline(PolylineOptions options) {
        try {
            IPolylineDelegate polyline = this.delegate.addPolyline(options);
            // A null delegate result becomes a null return rather than a Polyline around null, so
            // callers must check the result before using it.
            return polyline != null ? new Polyline(polyline) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            IMarkerDelegate marker = this.delegate.addMarker(options);
            // As in addPolyline, null from the delegate is returned as null instead of a Marker
            // wrapper; a non-null result gets a new Marker each call.
            return marker != null ? new Marker(marker) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Polygon addPolygon(PolygonOptions options) {
        try {
            IPolygonDelegate polygon = this.delegate.addPolygon(options);
            // Same null rule as addPolyline and addMarker: no Polygon is built when the delegate
            // returns null.
            return polygon != null ? new Polygon(polygon) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        try {
            // Like addCircle, the delegate result is wrapped in a new GroundOverlay with no null
            // branch.
            return new GroundOverlay(this.delegate.addGroundOverlay(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        try {
            // Wraps the returned delegate in a new TileOverlay the same way addGroundOverlay does.
            return new TileOverlay(this.delegate.addTileOverlay(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Only the delegate call happens here; the cached uiSettings and wrapper objects returned
     * earlier by the add methods are left as they are on this side.
     */
    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The float goes through as given. Min and max are set by separate calls and this side does
     * not compare them, so, for example, min 15 followed by max 10 are both forwarded unchanged.
     */
    public final void setMinZoomPreference(float zoom) {
        try {
            this.delegate.setMinZoomPreference(zoom);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMaxZoomPreference(float zoom) {
        try {
            this.delegate.setMaxZoomPreference(zoom);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * One delegate call covers both values set by setMinZoomPreference and setMaxZoomPreference;
     * nothing is stored here that needs resetting.
     */
    public final void resetMinMaxZoomPreference() {
        try {
            this.delegate.resetMinMaxZoomPreference();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The bounds object is forwarded as given, null included, since no null check happens on this
     * side.
     */
    public final void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) {
        try {
            this.delegate.setLatLngBoundsForCameraTarget(latLngBounds);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * style may be null and is passed unchanged; the boolean result is the delegate's answer,
     * returned without inspection.
     */
    public final boolean setMapStyle(@Nullable MapStyleOptions style) {
        try {
            return this.delegate.setMapStyle(style);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Read back from the delegate on each call rather than from a local field, so it reflects
     * whatever the delegate holds.
     */
    public final boolean isTrafficEnabled() {
        try {
            return this.delegate.isTrafficEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isIndoorEnabled() {
        try {
            return this.delegate.isIndoorEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Unlike setTrafficEnabled and setBuildingsEnabled, this setter hands the delegate's boolean
     * back to the caller.
     */
    public final boolean setIndoorEnabled(boolean enabled) {
        try {
            return this.delegate.setIndoorEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The annotation is a lint contract: callers must hold coarse or fine location permission, and
     * either one is enough. It makes no runtime check, so this method only forwards the flag.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final void setMyLocationEnabled(boolean enabled) {
        try {
            this.delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Queried from the delegate each time; no local copy of the flag is kept.
     */
    public final boolean isMyLocationEnabled() {
        try {
            return this.delegate.isMyLocationEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setLocationSource(LocationSource locationSource) {
        try {
            // A null source is forwarded as null rather than wrapped in LocationSourceAdapter. Each
            // non-null call builds a fresh LocationSourceAdapter.
            if (locationSource == null) {
                this.delegate.setLocationSource(null);
            } else {
                this.delegate.setLocationSource(new LocationSourceAdapter(this, locationSource));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Deprecated; the Location is returned straight from the delegate without wrapping.
     */
    @Deprecated
    public final Location getMyLocation() {
        try {
            return this.delegate.getMyLocation();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setBuildingsEnabled(boolean enabled) {
        try {
            this.delegate.setBuildingsEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Like the other is-methods, this asks the delegate instead of remembering the last
     * setBuildingsEnabled value.
     */
    public final boolean isBuildingsEnabled() {
        try {
            return this.delegate.isBuildingsEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Deprecated, but it follows the same rule as the current camera listeners: null is sent as
     * null, otherwise a new OnCameraChangeAdapter is built from this map and the listener.
     */
    @Deprecated
    public final void setOnCameraChangeListener(@Nullable OnCameraChangeListener onCameraChangeListener) {
        try {
            if (onCameraChangeListener == null) {
                this.delegate.setOnCameraChangeListener(null);
            } else {
                this.delegate.setOnCameraChangeListener(new OnCameraChangeAdapter(this, onCameraChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * One of four camera event setters; each call hands the delegate either a fresh adapter or
     * null.
     */
    public final void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener onCameraMoveStartedListener) {
        try {
            if (onCameraMoveStartedListener == null) {
                this.delegate.setOnCameraMoveStartedListener(null);
            } else {
                this.delegate.setOnCameraMoveStartedListener(new OnCameraMoveStartedAdapter(this, onCameraMoveStartedListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveCanceledListener(@Nullable OnCameraMoveCanceledListener onCameraMoveCanceledListener) {
        try {
            if (onCameraMoveCanceledListener == null) {
                this.delegate.setOnCameraMoveCanceledListener(null);
            } else {
                this.delegate.setOnCameraMoveCanceledListener(new OnCameraMoveCanceledAdapter(this, onCameraMoveCanceledListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The started, canceled, idle and reason listeners go through four separate delegate methods,
     * so setting one does not touch the others on this side.
     */
    public final void setOnCameraIdleListener(@Nullable OnCameraIdleListener onCameraIdleListener) {
        try {
            if (onCameraIdleListener == null) {
                this.delegate.setOnCameraIdleListener(null);
            } else {
                this.delegate.setOnCameraIdleListener(new OnCameraIdleAdapter(this, onCameraIdleListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The listener is handed an int reason; OnCameraMoveReasonListener defines the codes it is
     * compared against.
     */
    public final void setOnCameraMoveReasonListener(@Nullable OnCameraMoveReasonListener onCameraMoveReasonListener) {
        try {
            if (onCameraMoveReasonListener == null) {
                this.delegate.setOnCameraMoveReasonListener(null);
            } else {
                this.delegate.setOnCameraMoveReasonListener(new OnCameraMoveReasonAdapter(this, onCameraMoveReasonListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * OnMapClickAdapter forwards each clicked LatLng straight to the listener, and it is only
     * built here when the listener is non-null.
     */
    public final void setOnMapClickListener(@Nullable OnMapClickListener onMapClickListener) {
        try {
            if (onMapClickListener == null) {
                this.delegate.setOnMapClickListener(null);
            } else {
                this.delegate.setOnMapClickListener(new OnMapClickAdapter(this, onMapClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * OnMapLongClickAdapter takes this map but keeps only the listener, to which it passes each
     * long-pressed LatLng.
     */
    public final void setOnMapLongClickListener(@Nullable OnMapLongClickListener onMapLongClickListener) {
        try {
            if (onMapLongClickListener == null) {
                this.delegate.setOnMapLongClickListener(null);
            } else {
                this.delegate.setOnMapLongClickListener(new OnMapLongClickAdapter(this, onMapLongClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The listener's boolean result travels through an OnMarkerClickAdapter built fresh for each
     * call of this setter.
     */
    public final void setOnMarkerClickListener(@Nullable OnMarkerClickListener onMarkerClickListener) {
        try {
            if (onMarkerClickListener == null) {
                this.delegate.setOnMarkerClickListener(null);
            } else {
                this.delegate.setOnMarkerClickListener(new OnMarkerClickAdapter(this, onMarkerClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) {
        try {
            if (onPolylineClickListener == null) {
                this.delegate.setOnPolylineClickListener(null);
            } else {
                this.delegate.setOnPolylineClickListener(new OnPolylineClickAdapter(this, onPolylineClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same wrap-or-null rule; the adapter is built from this map and the OnPoiClickListener.
     */
    public final void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) {
        try {
            if (onPoiClickListener == null) {
                this.delegate.setOnPoiClickListener(null);
            } else {
                this.delegate.setOnPoiClickListener(new OnPoiClickAdapter(this, onPoiClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * OnIndoorStateChangeListener has two callbacks, and both reach the caller through the single
     * adapter set here.
     */
    public final void setOnIndoorStateChangeListener(OnIndoorStateChangeListener onIndoorStateChangeListener) {
        try {
            if (onIndoorStateChangeListener == null) {
                this.delegate.setOnIndoorStateChangeListener(null);
            } else {
                this.delegate.setOnIndoorStateChangeListener(new OnIndoorStateChangeAdapter(this, onIndoorStateChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Ground overlay clicks use their own delegate method, separate from the tile overlay setter
     * below.
     */
    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener onGroundOverlayClickListener) {
        try {
            if (onGroundOverlayClickListener == null) {
                this.delegate.setOnGroundOverlayClickListener(null);
            } else {
                this.delegate.setOnGroundOverlayClickListener(new OnGroundOverlayClickAdapter(this, onGroundOverlayClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnTileOverlayClickListener(OnTileOverlayClickListener onTileOverlayClickListener) {
        try {
            if (onTileOverlayClickListener == null) {
                this.delegate.setOnTileOverlayClickListener(null);
            } else {
                this.delegate.setOnTileOverlayClickListener(new OnTileOverlayClickAdapter(this, onTileOverlayClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Long clicks, ordinary clicks and closes of an info window are registered through three
     * distinct setters and adapters.
     */
    public final void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener onInfoWindowLongClickListener) {
        try {
            if (onInfoWindowLongClickListener == null) {
                this.delegate.setOnInfoWindowLongClickListener(null);
            } else {
                this.delegate.setOnInfoWindowLongClickListener(new OnInfoWindowLongClickAdapter(this, onInfoWindowLongClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener onInfoWindowCloseListener) {
        try {
            if (onInfoWindowCloseListener == null) {
                this.delegate.setOnInfoWindowCloseListener(null);
            } else {
                this.delegate.setOnInfoWindowCloseListener(new OnInfoWindowCloseAdapter(this, onInfoWindowCloseListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The loaded callback is handled like a listener: null is forwarded as null, otherwise it is
     * wrapped in OnMapLoadedAdapter.
     */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) {
        try {
            if (onMapLoadedCallback == null) {
                this.delegate.setOnMapLoadedCallback(null);
            } else {
                this.delegate.setOnMapLoadedCallback(new OnMapLoadedAdapter(this, onMapLoadedCallback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationChangeListener(@Nullable OnMyLocationChangeListener onMyLocationChangeListener) {
        try {
            if (onMyLocationChangeListener == null) {
                this.delegate.setOnMyLocationChangeListener(null);
            } else {
                this.delegate.setOnMyLocationChangeListener(new OnMyLocationChangeAdapter(this, onMyLocationChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * One adapter carries all three drag callbacks of OnMarkerDragListener.
     */
    public final void setOnMarkerDragListener(@Nullable OnMarkerDragListener onMarkerDragListener) {
        try {
            if (onMarkerDragListener == null) {
                this.delegate.setOnMarkerDragListener(null);
            } else {
                this.delegate.setOnMarkerDragListener(new OnMarkerDragAdapter(this, onMarkerDragListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The listener returns a boolean, and that value travels back through the adapter built here.
     */
    public final void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener onMyLocationButtonClickListener) {
        try {
            if (onMyLocationButtonClickListener == null) {
                this.delegate.setOnMyLocationButtonClickListener(null);
            } else {
                this.delegate.setOnMyLocationButtonClickListener(new OnMyLocationButtonClickAdapter(this, onMyLocationButtonClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        try {
            if (onCircleClickListener == null) {
                this.delegate.setOnCircleClickListener(null);
            } else {
                this.delegate.setOnCircleClickListener(new OnCircleClickAdapter(this, onCircleClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Deprecated like setOnCameraChangeListener, with the same wrap-or-null rule.
     */
    @Deprecated
    public final void setOnMyLocationListener(@Nullable OnMyLocationListener onMyLocationListener) {
        try {
            if (onMyLocationListener == null) {
                this.delegate.setOnMyLocationListener(null);
            } else {
                this.delegate.setOnMyLocationListener(new OnMyLocationAdapter(this, onMyLocationListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void snapshot(OnSnapshotReadyCallback onSnapshotReadyCallback) {
        // Passes a null bitmap, so the two-argument form sends a null wrapper and no caller bitmap
        // to the delegate.
        snapshot(onSnapshotReadyCallback, null);
    }

    public final void snapshot(OnSnapshotReadyCallback onSnapshotReadyCallback, Bitmap bitmap) {
        ObjectWrapper bitmapWrapper = null;
        // A null bitmap leaves bitmapWrapper null, and null is what the delegate receives. Only a
        // given bitmap is passed through ObjectWrapper.wrap and cast before the remote call.
        if (bitmap != null) {
            bitmapWrapper = (ObjectWrapper) ObjectWrapper.wrap(bitmap);
        }
        try {
            // The callback is wrapped in OnSnapshotReadyAdapter with no null check, unlike the listener
            // setters, so a null callback still produces a wrapper.
            this.delegate.snapshot(new OnSnapshotReadyAdapter(this, onSnapshotReadyCallback), bitmapWrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The order is left, top, right, bottom both here and in the delegate call; for example,
     * setPadding(0, 100, 0, 0) sends only a top padding of 100.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        try {
            this.delegate.setPadding(left, top, right, bottom);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends update.remoteObject like moveCamera but through setCameraUpdate. A null update throws
     * NullPointerException before the delegate is reached.
     */
    public final void setCameraUpdate(CameraUpdate update) {
        try {
            this.delegate.setCameraUpdate(update.remoteObject);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Read from the delegate on every call; as a float, a fractional level passes through
     * unchanged.
     */
    public final float getMaxZoomLevel() {
        try {
            return this.delegate.getMaxZoomLevel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Paired with getMaxZoomLevel; neither value is cached here.
     */
    public final float getMinZoomLevel() {
        try {
            return this.delegate.getMinZoomLevel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final IndoorBuilding getIndoorBuilding() {
        try {
            IIndoorBuildingDelegate building = this.delegate.getIndoorBuilding();
            // A null delegate result comes back as null rather than an IndoorBuilding, so callers
            // must null-check it.
            return building != null ? new IndoorBuilding(building) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final UiSettings getUiSettings() {
        try {
            // Created once from getUiSettings and cached. If that first remote call throws, uiSettings
            // stays null and the next call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettings(this.delegate.getUiSettings());
            }
            // Once cached, the same UiSettings instance is returned on every call until the public
            // field is changed.
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Projection getProjection() {
        try {
            // Unlike UiSettings, a new Projection is built from a fresh delegate call each time,
            // so two calls give two wrapper objects.
            return new Projection(this.delegate.getProjection());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * InfoWindowAdapterWrapper wraps the caller's InfoWindowAdapter, built from this map; null is
     * sent unwrapped, as in the listener setters.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        try {
            if (infoWindowAdapter == null) {
                this.delegate.setInfoWindowAdapter(null);
            } else {
                this.delegate.setInfoWindowAdapter(new InfoWindowAdapterWrapper(this, infoWindowAdapter));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Ordinary info window clicks; the long-click and close variants have their own setters above.
     */
    public final void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener) {
        try {
            if (onInfoWindowClickListener == null) {
                this.delegate.setOnInfoWindowClickListener(null);
            } else {
                this.delegate.setOnInfoWindowClickListener(new OnInfoWindowClickAdapter(this, onInfoWindowClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The string is forwarded unchanged, and nothing is stored on this side.
     */
    public final void setContentDescription(String description) {
        try {
            this.delegate.setContentDescription(description);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Reached through the OnPoiClickAdapter that setOnPoiClickListener builds.
     */
    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest pointOfInterest);
    }

    // Forwards remote animation callbacks to the caller's CancelableCallback.
    public static final class CancelableCallbackAdapter extends ICancelableCallback {
        /**
         * The constructor does not null-check it; both animateCamera methods only create an
         * adapter for a non-null callback, so the two forwarding methods call it directly.
         */
        public final CancelableCallback callback;

        public CancelableCallbackAdapter(CancelableCallback callback) {
            this.callback = callback;
        }

        /**
         * The finish hook maps to onFinish.
         */
        @Override
        public final void onFinish() {
            callback.onFinish();
        }

        /**
         * Mirrors onFinish: the remote cancel hook calls the caller's onCancel.
         */
        @Override
        public final void onCancel() {
            callback.onCancel();
        }
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    /**
     * Takes no arguments; it is reached through OnMapLoadedAdapter.
     */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(@NonNull Location location);
    }

    public interface OnMyLocationButtonClickListener {
        /**
         * The boolean result is what the adapter built by setOnMyLocationButtonClickListener gets
         * back.
         */
        boolean onMyLocationButtonClick();
    }

    @Deprecated
    public interface OnMyLocationListener {
        void onMyLocation(Location location);
    }

    /**
     * Both methods take the Marker whose info window is involved and return a View; the object
     * reaches the delegate through setInfoWindowAdapter.
     */
    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }

    /**
     * Receives the result of snapshot. With the two-argument form, the caller's bitmap is wrapped
     * and sent along with the callback.
     */
    public interface OnSnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /**
     * Implemented by callers of animateCamera, and both methods are invoked through
     * CancelableCallbackAdapter.
     */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    /**
     * These three callbacks are served by the single adapter that setOnMarkerDragListener builds.
     */
    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMarkerClickListener {
        /**
         * The boolean return is the value the marker click path carries back through its adapter.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnTileOverlayClickListener {
        void onTileOverlayClick(TileOverlay tileOverlay);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    @Deprecated
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * The three codes are distinct ints from 1 to 3; no code is defined for 0, so a 0 reason
     * matches none of them.
     */
    public interface OnCameraMoveReasonListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        /**
         * Called with the int reason for a camera move, which implementations compare against the
         * REASON constants above.
         */
        void onCameraMoveReason(int reason);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /**
     * Two callbacks: one takes no arguments, and the other receives the IndoorBuilding for the
     * activated level.
     */
    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }
}
