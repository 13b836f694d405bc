package com.google.android.gms.maps;

public final class I extends com.google.android.gms.maps.internal.r
{
	public final GoogleMap.OnInfoWindowLongClickListener p;

	public I(GoogleMap outer, GoogleMap.OnInfoWindowLongClickListener callback)
	{
		// Each D2 call wraps the remote object in model.q for p.a.
		this.p = callback;
	}

	@Override
	public final void D2(com.google.android.gms.internal.maps.B remote)
	{
		this.p.onInfoWindowLongClick(new com.google.android.gms.maps.model.q(remote));
	}
}
