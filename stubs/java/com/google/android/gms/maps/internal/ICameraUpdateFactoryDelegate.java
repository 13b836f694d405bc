// Stand-in for the maps SDK's camera-update-factory delegate: the members CameraUpdateFactory
// calls; each gives an opaque camera update that the map delegate (IGoogleMapDelegate) applies.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate {
    IObjectWrapper l5(CameraPosition position) throws RemoteException;

    IObjectWrapper I2(LatLng target) throws RemoteException;

    IObjectWrapper V0(LatLngBounds bounds, int padding) throws RemoteException;

    IObjectWrapper V4(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    IObjectWrapper S6(LatLng target, float zoom) throws RemoteException;

    IObjectWrapper W6(float xPixel, float yPixel) throws RemoteException;

    IObjectWrapper Y0(float amount) throws RemoteException;

    IObjectWrapper j4(float amount, int focusX, int focusY) throws RemoteException;

    IObjectWrapper m3() throws RemoteException;

    IObjectWrapper K5() throws RemoteException;

    IObjectWrapper u6(float zoom) throws RemoteException;
}
