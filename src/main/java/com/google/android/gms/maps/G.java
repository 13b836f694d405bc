package com.google.android.gms.maps;

public final class G extends com.google.android.gms.maps.internal.p
{
	public final GoogleMap.OnInfoWindowCloseListener p;

	public G(GoogleMap outer, GoogleMap.OnInfoWindowCloseListener callback)
	{
		// Each p7 call wraps the remote object in model.q for p.a.
		this.p = callback;
	}

	@Override
	public final void p7(com.google.android.gms.internal.maps.B remote)
	{
		this.p.onInfoWindowClose(new com.google.android.gms.maps.model.q(remote));
	}
}
