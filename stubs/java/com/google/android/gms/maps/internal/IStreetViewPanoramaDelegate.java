// Stand-in for the maps SDK's street-view panorama delegate: the members StreetViewPanorama
// calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface IStreetViewPanoramaDelegate {
    void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaLocation getLocation() throws RemoteException;

    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    IObjectWrapper orientationToPoint(com.google.android.gms.maps.model.StreetViewPanoramaOrientation orientation) throws RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaOrientation pointToOrientation(IObjectWrapper point) throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(com.google.android.gms.maps.OnStreetViewPanoramaCameraChangeAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(com.google.android.gms.maps.OnStreetViewPanoramaChangeAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(com.google.android.gms.maps.OnStreetViewPanoramaClickAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(com.google.android.gms.maps.OnStreetViewPanoramaLongClickAdapter listener) throws RemoteException;

    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setPosition(LatLng position, int radius) throws RemoteException;

    void setPosition(LatLng position, int radius, com.google.android.gms.maps.model.StreetViewSource source) throws RemoteException;

    void setPosition(LatLng position, com.google.android.gms.maps.model.StreetViewSource source) throws RemoteException;

    void setPosition(String panoId) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
