/*
 * Hands the map's my-location updates to an app listener after unwrapping the Location from its
 * ObjectWrapper.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IOnMyLocationListener;

public final class OnMyLocationAdapter extends IOnMyLocationListener
{
	public final GoogleMap.OnMyLocationListener listener;

	public OnMyLocationAdapter(GoogleMap outer, GoogleMap.OnMyLocationListener callback)
	{
		// The listener is stored as given; a null listener fails only when an update arrives.
		this.listener = callback;
	}

	@Override
	public final void onMyLocation(IObjectWrapper wrapper)
	{
		// A wrapped object that is not a Location throws ClassCastException; a null passes the
		// cast.
		this.listener.onMyLocation((Location)ObjectWrapper.unwrap(wrapper));
	}
}
