/*
 * Builds CameraUpdate objects by asking a static delegate for the remote form of each camera move
 * and wrapping the result. A factory call made before initialize fails inside getDelegate. Every
 * factory method has the same shape: fetch the delegate, make one remote call, and wrap the
 * returned object. The static field is shared by all callers, so a later initialize replaces the
 * delegate for everyone.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Defines a class with helper methods for moving and changing the zoom of the camera.
 */
public final class CameraUpdateFactory {
    /**
     * Set only by initialize; every factory method reads it through getDelegate.
     */
    public static ICameraUpdateFactoryDelegate delegate;

    /**
     * Each factory wraps RemoteException in RuntimeRemoteException, which is unchecked because no
     * method here declares throws.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        try {
            // If the delegate returns null, the CameraUpdate constructor's checkNotNull throws, so
            // callers never receive an update without a remote object.
            return new CameraUpdate(getDelegate().newCameraPosition(cameraPosition));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        try {
            // The LatLng is sent as given, with no null check in this method.
            return new CameraUpdate(getDelegate().newLatLng(latLng));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * Only padding is passed here; the four-argument newLatLngBounds also supplies width and height
     * explicitly.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        try {
            return new CameraUpdate(getDelegate().newLatLngBounds(bounds, padding));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        try {
            // All three ints reach the delegate unchecked, so zero or negative sizes are left for
            // the delegate to handle.
            return new CameraUpdate(getDelegate().newLatLngBounds(bounds, width, height, padding));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(getDelegate().newLatLngZoom(latLng, zoom));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        try {
            // The pixel offsets are floats and pass through unchanged; an offset of zero on both
            // axes still makes a remote call.
            return new CameraUpdate(getDelegate().scrollBy(xPixel, yPixel));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate zoomBy(float amount) {
        try {
            return new CameraUpdate(getDelegate().zoomBy(amount));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * A null focus throws NullPointerException before the delegate is called.
     */
    public static CameraUpdate zoomBy(float amount, Point focus) {
        try {
            // The Point is split into its x and y ints here, because the delegate takes
            // coordinates rather than a Point.
            return new CameraUpdate(getDelegate().zoomBy(amount, focus.x, focus.y));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate zoomIn() {
        try {
            // zoomIn and zoomOut take no argument; the delegate chooses the step size.
            return new CameraUpdate(getDelegate().zoomIn());
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate zoomOut() {
        try {
            return new CameraUpdate(getDelegate().zoomOut());
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public static CameraUpdate zoomTo(float zoom) {
        try {
            // zoomTo sets an absolute level, unlike zoomBy, which passes a relative amount;
            // neither value is clamped here.
            return new CameraUpdate(getDelegate().zoomTo(zoom));
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * The delegate passes through Preconditions.checkNotNull before it is stored, replacing any earlier one.
     */
    public static void initialize(ICameraUpdateFactoryDelegate cameraUpdateFactoryDelegate) {
        delegate = Preconditions.checkNotNull(cameraUpdateFactoryDelegate);
    }

    /**
     * Passes the stored delegate to Preconditions.checkNotNull with an initialization message;
     * initialize should run first.
     */
    public static ICameraUpdateFactoryDelegate getDelegate() {
        // Every factory method calls this before its remote call. A missing delegate therefore
        // stops the factory with NullPointerException, and no CameraUpdate is built.
        return Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }
}
