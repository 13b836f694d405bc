/*
 * Relays info-window clicks from the map's remote listener interface to an app listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IOnInfoWindowClickListener;
import com.google.android.gms.maps.model.Marker;

public final class OnInfoWindowClickAdapter extends IOnInfoWindowClickListener
{
	public final GoogleMap.OnInfoWindowClickListener listener;

	public OnInfoWindowClickAdapter(GoogleMap outer, GoogleMap.OnInfoWindowClickListener callback)
	{
		// Each onInfoWindowClick call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowClick(IMarkerDelegate remote)
	{
		// Each call hands the listener a new Marker object, so == between two calls is false even
		// for the same remote marker.
		this.listener.onInfoWindowClick(new Marker(remote));
	}
}
