package com.google.android.gms.maps;

public final class H extends com.google.android.gms.maps.internal.t
{
	public final GoogleMap.OnInfoWindowClickListener p;

	public H(GoogleMap outer, GoogleMap.OnInfoWindowClickListener callback)
	{
		// Each n1 call wraps the remote object in model.q for p.a.
		this.p = callback;
	}

	@Override
	public final void n1(com.google.android.gms.internal.maps.B remote)
	{
		this.p.onInfoWindowClick(new com.google.android.gms.maps.model.q(remote));
	}
}
