// Stand-in for the maps SDK's street-view panorama delegate: the members StreetViewPanorama
// calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface IStreetViewPanoramaDelegate {
    void G4(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaLocation R2() throws RemoteException;

    StreetViewPanoramaCamera X5() throws RemoteException;

    boolean H7() throws RemoteException;

    boolean U1() throws RemoteException;

    boolean f1() throws RemoteException;

    boolean d0() throws RemoteException;

    IObjectWrapper L6(com.google.android.gms.maps.model.StreetViewPanoramaOrientation orientation) throws RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaOrientation A5(IObjectWrapper point) throws RemoteException;

    void L2(com.google.android.gms.maps.OnStreetViewPanoramaCameraChangeAdapter listener) throws RemoteException;

    void Q5(com.google.android.gms.maps.OnStreetViewPanoramaChangeAdapter listener) throws RemoteException;

    void g1(com.google.android.gms.maps.OnStreetViewPanoramaClickAdapter listener) throws RemoteException;

    void f5(com.google.android.gms.maps.OnStreetViewPanoramaLongClickAdapter listener) throws RemoteException;

    void G1(boolean enabled) throws RemoteException;

    void D(LatLng position) throws RemoteException;

    void n5(LatLng position, int radius) throws RemoteException;

    void C3(LatLng position, int radius, com.google.android.gms.maps.model.StreetViewSource source) throws RemoteException;

    void o2(LatLng position, com.google.android.gms.maps.model.StreetViewSource source) throws RemoteException;

    void X1(String panoId) throws RemoteException;

    void X4(boolean enabled) throws RemoteException;

    void x5(boolean enabled) throws RemoteException;

    void g3(boolean enabled) throws RemoteException;
}
