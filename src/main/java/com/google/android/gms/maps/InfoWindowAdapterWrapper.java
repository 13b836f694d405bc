package com.google.android.gms.maps;

import android.view.View;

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
		View v = this.adapter.getInfoWindow(new com.google.android.gms.maps.model.Marker(remote));
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(v);
	}

	@Override
	public final com.google.android.gms.dynamic.IObjectWrapper getInfoContents(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		View v = this.adapter.getInfoContents(new com.google.android.gms.maps.model.Marker(remote));
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(v);
	}
}
