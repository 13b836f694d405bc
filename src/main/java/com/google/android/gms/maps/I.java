package com.google.android.gms.maps;

public final class I extends com.google.android.gms.maps.internal.r
{
	public final c.l p;

	public I(c outer, c.l callback)
	{
		// Each D2 call wraps the remote object in model.q for p.a.
		this.p = callback;
	}

	@Override
	public final void D2(com.google.android.gms.internal.maps.B remote)
	{
		this.p.a(new com.google.android.gms.maps.model.q(remote));
	}
}
