// Stand-in for the maps SDK's camera-update-factory delegate: the members CameraUpdateFactory
// calls; each gives an opaque camera update that the map delegate (IGoogleMapDelegate) applies.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate {
    d l5(CameraPosition position) throws RemoteException;

    d I2(LatLng target) throws RemoteException;

    d V0(LatLngBounds bounds, int padding) throws RemoteException;

    d V4(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    d S6(LatLng target, float zoom) throws RemoteException;

    d W6(float xPixel, float yPixel) throws RemoteException;

    d Y0(float amount) throws RemoteException;

    d j4(float amount, int focusX, int focusY) throws RemoteException;

    d m3() throws RemoteException;

    d K5() throws RemoteException;

    d u6(float zoom) throws RemoteException;
}
