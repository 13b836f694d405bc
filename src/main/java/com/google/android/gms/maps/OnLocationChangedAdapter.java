/*
 * Gives an app LocationSource a plain OnLocationChangedListener, which sends each new Location to
 * the map's remote listener.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.IOnLocationChangeListener;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnLocationChangedAdapter implements LocationSource.OnLocationChangedListener
{
	public final IOnLocationChangeListener listener;

	public OnLocationChangedAdapter(LocationSourceAdapter outer, IOnLocationChangeListener remote)
	{
		this.listener = remote;
	}

	@Override
	public final void onLocationChanged(Location location)
	{
		// RemoteException is rethrown as RuntimeRemoteException, which must be unchecked since this
		// method declares no throws.
		try
		{
			// The Location is passed to the remote listener as is. A remote failure reaches the
			// source as an unchecked exception from this call.
			this.listener.onLocationChanged(location);
		}
		catch(RemoteException re)
		{
			throw new RuntimeRemoteException(re);
		}
	}
}
