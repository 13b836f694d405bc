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
	 * q3 uses the callback's getInfoWindow and u4 its getInfoContents; each View is returned wrapped in
	 * an ObjectWrapper.
	 */
	@Override
	public final com.google.android.gms.dynamic.IObjectWrapper q3(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		View v = this.adapter.getInfoWindow(new com.google.android.gms.maps.model.Marker(remote));
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(v);
	}

	@Override
	public final com.google.android.gms.dynamic.IObjectWrapper u4(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		View v = this.adapter.getInfoContents(new com.google.android.gms.maps.model.Marker(remote));
		return com.google.android.gms.dynamic.ObjectWrapper.wrap(v);
	}
}
