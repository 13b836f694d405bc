package com.google.android.gms.maps;

public final class OnInfoWindowLongClickAdapter extends com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener
{
	public final GoogleMap.OnInfoWindowLongClickListener listener;

	public OnInfoWindowLongClickAdapter(GoogleMap outer, GoogleMap.OnInfoWindowLongClickListener callback)
	{
		// Each onInfoWindowLongClick call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowLongClick(com.google.android.gms.internal.maps.IMarkerDelegate remote)
	{
		this.listener.onInfoWindowLongClick(new com.google.android.gms.maps.model.Marker(remote));
	}
}
