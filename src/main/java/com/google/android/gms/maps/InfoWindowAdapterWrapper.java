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
	 * dynamic.f.
	 */
	@Override
	public final com.google.android.gms.dynamic.d q3(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		View v = this.adapter.getInfoWindow(new com.google.android.gms.maps.model.Marker(remote));
		return new com.google.android.gms.dynamic.f<>(v);
	}

	@Override
	public final com.google.android.gms.dynamic.d u4(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		View v = this.adapter.getInfoContents(new com.google.android.gms.maps.model.Marker(remote));
		return new com.google.android.gms.dynamic.f<>(v);
	}
}
