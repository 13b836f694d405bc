package com.google.android.gms.maps;

public final class O extends com.google.android.gms.maps.internal.c.a
{
	public final LocationSource p;

	public O(GoogleMap outer, LocationSource callback)
	{
		this.p = callback;
	}

	@Override
	public final void deactivate()
	{
		this.p.deactivate();
	}

	/**
	 * The remote object is wrapped in P so the callback receives an OnLocationChangedListener.
	 */
	@Override
	public final void n3(com.google.android.gms.maps.internal.u remote)
	{
		this.p.activate(new P(this, remote));
	}
}
