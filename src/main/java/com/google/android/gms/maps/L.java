package com.google.android.gms.maps;

import android.os.RemoteException;

public final class L extends com.google.android.gms.maps.internal.J
{
	public final GoogleMap.OnMyLocationButtonClickListener p;

	public L(GoogleMap outer, GoogleMap.OnMyLocationButtonClickListener callback)
	{
		this.p = callback;
	}

	/**
	 * The callback's result goes back to the remote caller unchanged.
	 */
	@Override
	public final boolean x0() throws RemoteException
	{
		return this.p.onMyLocationButtonClick();
	}
}
