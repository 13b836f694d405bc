/*
 * Relays the map's loaded notification from the remote callback interface to an app
 * OnMapLoadedCallback.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IOnMapLoadedCallback;

public final class OnMapLoadedAdapter extends IOnMapLoadedCallback
{
	public final GoogleMap.OnMapLoadedCallback callback;

	public OnMapLoadedAdapter(GoogleMap outer, GoogleMap.OnMapLoadedCallback callback)
	{
		// The field and the parameter share a name, so the this. prefix is needed for the
		// assignment to reach the field.
		this.callback = callback;
	}

	/**
	 * The call is forwarded to the callback with no arguments.
	 */
	@Override
	public final void onMapLoaded() throws RemoteException
	{
		this.callback.onMapLoaded();
	}
}
