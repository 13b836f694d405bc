/*
 * Gives app code a Street View panorama backed by one remote delegate, which is checked non-null
 * at construction and used by every method. Reads return the delegate's value directly, and writes
 * send their arguments without checks. The four listener setters either adapt a non-null app
 * listener together with this panorama or send null. Screen points cross the remote boundary
 * inside an ObjectWrapper in both directions, while orientations travel as plain objects.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

// Forwards every call to the remote delegate; a RemoteException is rethrown unchecked.
public class StreetViewPanorama {

    /**
     * The field is public, so code outside this class can reach the remote delegate directly and
     * bypass the exception conversion done here.
     */
    public final IStreetViewPanoramaDelegate delegate;

    /**
     * Each callback interface here is registered through its own setter, named after it.
     */
    public interface OnStreetViewPanoramaCameraChangeListener {
        void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera);
    }

    public interface OnStreetViewPanoramaChangeListener {
        /**
         * The adapters that call these methods are created only in the setters below, each holding
         * a reference to this panorama.
         */
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    public interface OnStreetViewPanoramaClickListener {
        /**
         * Click and long-click listeners both receive a StreetViewPanoramaOrientation rather than
         * a screen Point; orientationToPoint converts one to the other.
         */
        void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation);
    }

    public interface OnStreetViewPanoramaLongClickListener {
        void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation);
    }

    public StreetViewPanorama(@NonNull IStreetViewPanoramaDelegate delegate) {
        // The delegate is kept in a final field, so every method below talks to this one instance
        // for the object's lifetime.
        this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    }

    /**
     * The duration goes to the delegate as given. No range is enforced here, so zero or negative
     * values pass through.
     */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        try {
            this.delegate.animateTo(camera, duration);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public StreetViewPanoramaLocation getLocation() {
        try {
            // Returns whatever the delegate returns, with no null check here, so callers must
            // handle a null location themselves.
            return this.delegate.getLocation();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        try {
            // The camera is read from the delegate at call time; this class does not cache it.
            return this.delegate.getPanoramaCamera();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isPanningGesturesEnabled() {
        try {
            // Each of the four flag getters makes a fresh remote call, so reading them in a loop
            // costs one remote call per read.
            return this.delegate.isPanningGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isStreetNamesEnabled() {
        try {
            // Street-name display is queried live; nothing here stores the last value passed to
            // setStreetNamesEnabled.
            return this.delegate.isStreetNamesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isUserNavigationEnabled() {
        try {
            return this.delegate.isUserNavigationEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isZoomGesturesEnabled() {
        try {
            return this.delegate.isZoomGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Point orientationToPoint(StreetViewPanoramaOrientation orientation) {
        try {
            IObjectWrapper wrapped = this.delegate.orientationToPoint(orientation);
            // The delegate may hand back no wrapped object. In that case null is returned to the
            // caller without unwrapping or casting.
            if (wrapped == null) {
                return null;
            }
            // The unwrapped object must be a Point. Any other type fails here with a
            // ClassCastException, which the RemoteException handler does not catch.
            return (Point) ObjectWrapper.unwrap(wrapped);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The orientation from the delegate is returned without a null check, so a null result reaches
     * the caller.
     */
    public StreetViewPanoramaOrientation pointToOrientation(Point point) {
        try {
            // The Point goes through ObjectWrapper.wrap before the remote call, the counterpart of the
            // unwrap in orientationToPoint.
            return this.delegate.pointToOrientation(ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A null listener is passed to the delegate as null rather than wrapped. Only a non-null
     * listener is adapted together with this instance. The other three listener setters follow the
     * same rule.
     */
    public final void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener) {
        try {
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(null);
            } else {
                // The adapter takes this panorama as well as the listener, so each call builds a
                // new adapter, even when the same listener is passed again.
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(new OnStreetViewPanoramaCameraChangeAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        try {
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaChangeListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaChangeListener(new OnStreetViewPanoramaChangeAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener listener) {
        try {
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaClickListener(null);
            } else {
                // Click and long-click are registered through separate delegate methods; this
                // setter calls only the click one.
                this.delegate.setOnStreetViewPanoramaClickListener(new OnStreetViewPanoramaClickAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener listener) {
        try {
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaLongClickListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaLongClickListener(new OnStreetViewPanoramaLongClickAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPanningGesturesEnabled(boolean enabled) {
        try {
            // The setters send the flag even when it matches the current state; no local state is
            // kept to skip redundant calls.
            this.delegate.setPanningGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng latLng) {
        try {
            // The position setters are overloads that differ only in which of radius and source
            // they send; each one maps to the delegate overload with the same parameters.
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The radius is passed on without a check as well. A zero or negative value reaches the
     * delegate unchanged.
     */
    public void setPosition(LatLng latLng, int radius) {
        try {
            this.delegate.setPosition(latLng, radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng latLng, int radius, StreetViewSource source) {
        try {
            // Radius and source are both forwarded; a null source is not replaced by a default
            // here.
            this.delegate.setPosition(latLng, radius, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng latLng, StreetViewSource source) {
        try {
            // Without a radius argument, any default radius is left to the delegate.
            this.delegate.setPosition(latLng, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The id is forwarded as is. A null or empty string is not rejected here.
     */
    public void setPosition(String id) {
        try {
            this.delegate.setPosition(id);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStreetNamesEnabled(boolean enabled) {
        try {
            this.delegate.setStreetNamesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setUserNavigationEnabled(boolean enabled) {
        try {
            // The value is sent as given; whether navigation is enabled afterward can be read back
            // through isUserNavigationEnabled.
            this.delegate.setUserNavigationEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        try {
            // Like the other flag setters, this sends the new value and reads nothing back; use
            // isZoomGesturesEnabled to see the result.
            this.delegate.setZoomGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
