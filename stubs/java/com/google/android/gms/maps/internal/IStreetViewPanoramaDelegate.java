// Stand-in for the maps SDK's street-view panorama delegate: the members StreetViewPanorama
// calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.OnStreetViewPanoramaCameraChangeAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaChangeAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaClickAdapter;
import com.google.android.gms.maps.OnStreetViewPanoramaLongClickAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public interface IStreetViewPanoramaDelegate {
    void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    StreetViewPanoramaLocation getLocation() throws RemoteException;

    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    IObjectWrapper orientationToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException;

    StreetViewPanoramaOrientation pointToOrientation(IObjectWrapper point) throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickAdapter listener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickAdapter listener) throws RemoteException;

    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setPosition(LatLng position, int radius) throws RemoteException;

    void setPosition(LatLng position, int radius, StreetViewSource source) throws RemoteException;

    void setPosition(LatLng position, StreetViewSource source) throws RemoteException;

    void setPosition(String panoId) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
