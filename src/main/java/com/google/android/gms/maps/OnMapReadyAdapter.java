/*
 * Delivers the ready map to an app OnMapReadyCallback by wrapping the remote map delegate in a
 * GoogleMap.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

public final class OnMapReadyAdapter extends IOnMapReadyCallback
{
	public final OnMapReadyCallback callback;

	public OnMapReadyAdapter(o.a outer, OnMapReadyCallback callback)
	{
		// Each onMapReady call wraps the remote object in GoogleMap and passes it to the callback.
		this.callback = callback;
	}

	@Override
	public final void onMapReady(IGoogleMapDelegate remote) throws RemoteException
	{
		// A new GoogleMap is created on each call, so a second call gives the callback a separate
		// wrapper object.
		this.callback.onMapReady(new GoogleMap(remote));
	}
}
