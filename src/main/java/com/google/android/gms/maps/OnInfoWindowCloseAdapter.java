/*
 * Relays info-window close events from the map's remote listener interface to an app listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.IMarkerDelegate;
import com.google.android.gms.maps.internal.IOnInfoWindowCloseListener;
import com.google.android.gms.maps.model.Marker;

public final class OnInfoWindowCloseAdapter extends IOnInfoWindowCloseListener
{
	public final GoogleMap.OnInfoWindowCloseListener listener;

	public OnInfoWindowCloseAdapter(GoogleMap outer, GoogleMap.OnInfoWindowCloseListener callback)
	{
		// Each onInfoWindowClose call wraps the remote object in Marker for the listener.
		this.listener = callback;
	}

	@Override
	public final void onInfoWindowClose(IMarkerDelegate remote)
	{
		// Each call hands the listener a new Marker object, so == between two calls is false even
		// for the same remote marker.
		this.listener.onInfoWindowClose(new Marker(remote));
	}
}
