package com.google.android.gms.maps;

import android.location.Location;

public final class K extends com.google.android.gms.maps.internal.L
{
	public final GoogleMap.OnMyLocationListener p;

	public K(GoogleMap outer, GoogleMap.OnMyLocationListener callback)
	{
		this.p = callback;
	}

	@Override
	public final void M5(com.google.android.gms.dynamic.d wrapper)
	{
		// A wrapped object that is not a Location throws ClassCastException; a null passes the
		// cast.
		this.p.onMyLocation((Location)com.google.android.gms.dynamic.f.O0(wrapper));
	}
}
