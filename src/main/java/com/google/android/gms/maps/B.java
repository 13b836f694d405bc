package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;

public final class B extends IOnStreetViewPanoramaReadyCallback
{
	public final OnStreetViewPanoramaReadyCallback callback;

	public B(n.a outer, OnStreetViewPanoramaReadyCallback callback)
	{
		// Each onStreetViewPanoramaReady call wraps the remote object in StreetViewPanorama and passes
		// it to the callback.
		this.callback = callback;
	}

	@Override
	public final void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate remote) throws RemoteException
	{
		this.callback.onStreetViewPanoramaReady(new StreetViewPanorama(remote));
	}
}
