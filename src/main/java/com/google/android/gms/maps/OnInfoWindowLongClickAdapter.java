/*
 * Relays info-window long clicks from the map's remote listener interface to an app listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener;
import com.google.android.gms.maps.model.Marker;

public final class OnInfoWindowLongClickAdapter extends IOnInfoWindowLongClickListener
{
	public final GoogleMap.OnInfoWindowLongClickListener listener;

	public OnInfoWindowLongClickAdapter(GoogleMap outer, GoogleMap.OnInfoWindowLongClickListener callback)
	{
		// Each onInfoWindowLongClick call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowLongClick(IMarkerDelegate remote)
	{
		// Each call hands the listener a new Marker object, so == between two calls is false even
		// for the same remote marker.
		this.listener.onInfoWindowLongClick(new Marker(remote));
	}
}
