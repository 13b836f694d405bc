/*
 * Exposes an app LocationSource to the map's remote side. Activation hands the source a listener
 * that forwards its locations back, and deactivation is passed straight through.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IOnLocationChangeListener;

public final class LocationSourceAdapter extends ILocationSourceDelegate.Stub
{
	public final LocationSource source;

	public LocationSourceAdapter(GoogleMap outer, LocationSource callback)
	{
		this.source = callback;
	}

	@Override
	public final void deactivate()
	{
		this.source.deactivate();
	}

	/**
	 * The remote object is wrapped in OnLocationChangedAdapter so the source receives an
	 * OnLocationChangedListener.
	 */
	@Override
	public final void activate(IOnLocationChangeListener remote)
	{
		// Each activation makes a new OnLocationChangedAdapter around the remote listener passed
		// in.
		this.source.activate(new OnLocationChangedAdapter(this, remote));
	}
}
