package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class M extends com.google.android.gms.maps.internal.O
{
	public final GoogleMap.OnMyLocationChangeListener p;

	public M(GoogleMap outer, GoogleMap.OnMyLocationChangeListener callback)
	{
		this.p = callback;
	}

	/**
	 * The location is non-null by contract and is forwarded without a copy.
	 */
	@Override
	public final void z0(@NonNull Location location) throws RemoteException
	{
		this.p.onMyLocationChange(location);
	}
}
