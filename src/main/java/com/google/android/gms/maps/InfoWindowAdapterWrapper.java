/*
 * Lets the map ask an app InfoWindowAdapter for custom info-window views. Each request's remote
 * marker becomes a new Marker, and the returned View travels back inside an ObjectWrapper.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IInfoWindowAdapter;
import com.google.android.gms.maps.model.Marker;

public final class InfoWindowAdapterWrapper extends IInfoWindowAdapter
{
	public final GoogleMap.InfoWindowAdapter adapter;

	public InfoWindowAdapterWrapper(GoogleMap outer, GoogleMap.InfoWindowAdapter callback)
	{
		this.adapter = callback;
	}

	/**
	 * Each method uses the adapter's method of the same name; each View is returned wrapped in
	 * an ObjectWrapper.
	 */
	@Override
	public final IObjectWrapper getInfoWindow(IMarkerDelegate remote)
	{
		// A new Marker is built on every call, so the adapter gets a different Marker object each
		// time, even for the same remote marker.
		return ObjectWrapper.wrap(this.adapter.getInfoWindow(new Marker(remote)));
	}

	@Override
	public final IObjectWrapper getInfoContents(IMarkerDelegate remote)
	{
		return ObjectWrapper.wrap(this.adapter.getInfoContents(new Marker(remote)));
	}
}
