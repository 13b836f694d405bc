package com.google.android.gms.maps;

import android.location.Location;

public final class OnMyLocationAdapter extends com.google.android.gms.maps.internal.IOnMyLocationListener
{
	public final GoogleMap.OnMyLocationListener listener;

	public OnMyLocationAdapter(GoogleMap outer, GoogleMap.OnMyLocationListener callback)
	{
		this.listener = callback;
	}

	@Override
	public final void onMyLocation(com.google.android.gms.dynamic.IObjectWrapper wrapper)
	{
		// A wrapped object that is not a Location throws ClassCastException; a null passes the
		// cast.
		this.listener.onMyLocation((Location)com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper));
	}
}
