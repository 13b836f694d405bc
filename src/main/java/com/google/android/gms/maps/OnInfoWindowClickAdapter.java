package com.google.android.gms.maps;

public final class OnInfoWindowClickAdapter extends com.google.android.gms.maps.internal.IOnInfoWindowClickListener
{
	public final GoogleMap.OnInfoWindowClickListener listener;

	public OnInfoWindowClickAdapter(GoogleMap outer, GoogleMap.OnInfoWindowClickListener callback)
	{
		// Each onInfoWindowClick call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowClick(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		this.listener.onInfoWindowClick(new com.google.android.gms.maps.model.Marker(remote));
	}
}
