package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Defines a class with helper methods for moving and changing the zoom of the camera.
 */
public final class b {
    /**
     * Set only by l; every factory method reads it through m.
     */
    public static com.google.android.gms.maps.internal.a a;

    /**
     * Each factory wraps RemoteException in model.z, which is unchecked because no method here
     * declares throws.
     */
    public static a a(CameraPosition cp) {
        try {
            return new a(m().l5(cp));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a b(LatLng latLng) {
        try {
            return new a(m().I2(latLng));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    /**
     * Only padding is passed here; d also supplies width and height explicitly.
     */
    public static a c(LatLngBounds bounds, int padding) {
        try {
            return new a(m().V0(bounds, padding));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a d(LatLngBounds bounds, int width, int height, int padding) {
        try {
            return new a(m().V4(bounds, width, height, padding));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a e(LatLng latLng, float zoom) {
        try {
            return new a(m().S6(latLng, zoom));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a f(float xPixel, float yPixel) {
        try {
            return new a(m().W6(xPixel, yPixel));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a g(float amount) {
        try {
            return new a(m().Y0(amount));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    /**
     * A null focus throws NullPointerException before the delegate is called.
     */
    public static a h(float amount, Point focus) {
        try {
            return new a(m().j4(amount, focus.x, focus.y));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a i() {
        try {
            return new a(m().m3());
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a j() {
        try {
            return new a(m().K5());
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    public static a k(float zoom) {
        try {
            return new a(m().u6(zoom));
        } catch (RemoteException re) {
            throw new com.google.android.gms.maps.model.z((Throwable) re);
        }
    }

    /**
     * The delegate passes through z.r before it is stored, replacing any earlier one.
     */
    public static void l(com.google.android.gms.maps.internal.a cameraUpdateFactoryDelegate) {
        a = com.google.android.gms.common.internal.z.r(cameraUpdateFactoryDelegate);
    }

    /**
     * Passes the stored delegate to z.s with an initialization message; l should run first.
     */
    public static com.google.android.gms.maps.internal.a m() {
        return com.google.android.gms.common.internal.z.s(a, "CameraUpdateFactory is not initialized");
    }
}
