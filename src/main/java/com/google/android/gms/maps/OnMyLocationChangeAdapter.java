/*
 * Relays my-location changes from the map's remote listener interface to an app callback, passing
 * the Location directly.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.internal.IOnMyLocationChangeListener;

public final class OnMyLocationChangeAdapter extends IOnMyLocationChangeListener
{
	public final GoogleMap.OnMyLocationChangeListener listener;

	public OnMyLocationChangeAdapter(GoogleMap outer, GoogleMap.OnMyLocationChangeListener callback)
	{
		// The callback is stored as given; a null callback fails only when a location change
		// arrives.
		this.listener = callback;
	}

	/**
	 * The location is non-null by contract and is forwarded without a copy.
	 */
	@Override
	public final void onMyLocationChange(@NonNull Location location) throws RemoteException
	{
		this.listener.onMyLocationChange(location);
	}
}
