// Stand-in for the maps SDK's camera-update-factory delegate: the members CameraUpdateFactory
// calls; each gives an opaque camera update that the map delegate (IGoogleMapDelegate) applies.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate {
    IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException;

    IObjectWrapper newLatLng(LatLng target) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException;

    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    IObjectWrapper zoomBy(float amount) throws RemoteException;

    IObjectWrapper zoomBy(float amount, int focusX, int focusY) throws RemoteException;

    IObjectWrapper zoomIn() throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper zoomTo(float zoom) throws RemoteException;
}
