package com.google.android.gms.maps;

public final class LocationSourceAdapter extends com.google.android.gms.maps.internal.ILocationSourceDelegate.Stub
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
	public final void activate(com.google.android.gms.maps.internal.IOnLocationChangeListener remote)
	{
		this.source.activate(new OnLocationChangedAdapter(this, remote));
	}
}
