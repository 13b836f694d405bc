package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

// Forwards every call to the remote delegate; a RemoteException is rethrown unchecked.
public class l {

    public final com.google.android.gms.maps.internal.g a;

    /**
     * Each callback interface here is registered through its own setter: a by j, b by k, c by l, d
     * by m.
     */
    public interface a {
        void g0(StreetViewPanoramaCamera camera);
    }

    public interface b {
        void S(com.google.android.gms.maps.model.C panorama);
    }

    public interface c {
        void I0(com.google.android.gms.maps.model.D panoramaPoint);
    }

    public interface d {
        void R(com.google.android.gms.maps.model.D panoramaPoint);
    }

    public l(@NonNull com.google.android.gms.maps.internal.g delegate) {
        // The delegate is kept in a final field, so every method below talks to this one instance
        // for the object's lifetime.
        this.a = com.google.android.gms.common.internal.z.s(delegate, "delegate");
    }

    /**
     * The duration goes to the delegate as given. No range is enforced here, so zero or negative
     * values pass through.
     */
    public void a(StreetViewPanoramaCamera camera, long duration) {
        try {
            this.a.G4(camera, duration);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public com.google.android.gms.maps.model.C b() {
        try {
            return this.a.R2();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public StreetViewPanoramaCamera c() {
        try {
            return this.a.X5();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public boolean d() {
        try {
            return this.a.H7();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public boolean e() {
        try {
            return this.a.U1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public boolean f() {
        try {
            return this.a.f1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public boolean g() {
        try {
            return this.a.d0();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public Point h(com.google.android.gms.maps.model.D panoramaPoint) {
        try {
            com.google.android.gms.dynamic.d wrapped = this.a.L6(panoramaPoint);
            // The delegate may hand back no wrapped object. In that case null is returned to the
            // caller without unwrapping or casting.
            if (wrapped == null) {
                return null;
            }
            // The unwrapped object must be a Point. Any other type fails here with a
            // ClassCastException, which the RemoteException handler does not catch.
            return (Point) com.google.android.gms.dynamic.f.O0(wrapped);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public com.google.android.gms.maps.model.D i(Point point) {
        try {
            // The Point goes through f.h4 before the remote call, the counterpart of the O0 unwrap
            // in h.
            return this.a.A5(com.google.android.gms.dynamic.f.h4(point));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    /**
     * A null listener is passed to the delegate as null rather than wrapped. Only a non-null
     * listener is adapted together with this instance. k, l and m follow the same rule.
     */
    public final void j(a listener) {
        try {
            if (listener == null) {
                this.a.L2(null);
            } else {
                this.a.L2(new w(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public final void k(b listener) {
        try {
            if (listener == null) {
                this.a.Q5(null);
            } else {
                this.a.Q5(new v(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public final void l(c listener) {
        try {
            if (listener == null) {
                this.a.g1(null);
            } else {
                this.a.g1(new x(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public final void m(d listener) {
        try {
            if (listener == null) {
                this.a.f5(null);
            } else {
                this.a.f5(new y(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void n(boolean enabled) {
        try {
            this.a.G1(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void o(LatLng latLng) {
        try {
            this.a.D(latLng);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    /**
     * The radius is passed on without a check as well. A zero or negative value reaches the
     * delegate unchanged.
     */
    public void p(LatLng latLng, int radius) {
        try {
            this.a.n5(latLng, radius);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void q(LatLng latLng, int radius, com.google.android.gms.maps.model.E source) {
        try {
            this.a.C3(latLng, radius, source);
        } catch (RemoteException e2) {
            throw new com.google.android.gms.maps.model.z(e2);
        }
    }

    public void r(LatLng latLng, com.google.android.gms.maps.model.E source) {
        try {
            this.a.o2(latLng, source);
        } catch (RemoteException e2) {
            throw new com.google.android.gms.maps.model.z(e2);
        }
    }

    /**
     * The id is forwarded as is. A null or empty string is not rejected here.
     */
    public void s(String id) {
        try {
            this.a.X1(id);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void t(boolean enabled) {
        try {
            this.a.X4(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void u(boolean enabled) {
        try {
            this.a.x5(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }

    public void v(boolean enabled) {
        try {
            this.a.g3(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.z(e);
        }
    }
}
