/*
 * Relays presses of the map's my-location button to an app listener and returns the listener's
 * boolean to the remote side.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener;

public final class OnMyLocationButtonClickAdapter extends IOnMyLocationButtonClickListener
{
	public final GoogleMap.OnMyLocationButtonClickListener listener;

	public OnMyLocationButtonClickAdapter(GoogleMap outer, GoogleMap.OnMyLocationButtonClickListener callback)
	{
		// The listener is stored as given; a null listener fails only when the button is pressed.
		this.listener = callback;
	}

	/**
	 * The callback's result goes back to the remote caller unchanged.
	 */
	@Override
	public final boolean onMyLocationButtonClick() throws RemoteException
	{
		return this.listener.onMyLocationButtonClick();
	}
}
