package com.google.android.gms.maps;

public final class OnInfoWindowCloseAdapter extends com.google.android.gms.maps.internal.IOnInfoWindowCloseListener
{
	public final GoogleMap.OnInfoWindowCloseListener listener;

	public OnInfoWindowCloseAdapter(GoogleMap outer, GoogleMap.OnInfoWindowCloseListener callback)
	{
		// Each onInfoWindowClose call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowClose(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		this.listener.onInfoWindowClose(new com.google.android.gms.maps.model.Marker(remote));
	}
}
