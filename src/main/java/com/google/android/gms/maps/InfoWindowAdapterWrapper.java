package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IInfoWindowAdapter;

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
	public final com.google.android.gms.dynamic.IObjectWrapper getInfoWindow(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(this.adapter.getInfoWindow(new com.google.android.gms.maps.model.Marker(remote)));
	}

	@Override
	public final com.google.android.gms.dynamic.IObjectWrapper getInfoContents(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(this.adapter.getInfoContents(new com.google.android.gms.maps.model.Marker(remote)));
	}
}
