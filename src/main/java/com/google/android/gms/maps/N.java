package com.google.android.gms.maps;

import android.os.RemoteException;

public final class N extends com.google.android.gms.maps.internal.z
{
	public final GoogleMap.OnMapLoadedCallback p;

	public N(GoogleMap outer, GoogleMap.OnMapLoadedCallback callback)
	{
		this.p = callback;
	}

	/**
	 * The call is forwarded to the callback with no arguments.
	 */
	@Override
	public final void f0() throws RemoteException
	{
		this.p.onMapLoaded();
	}
}
