package com.google.android.gms.maps;

import android.os.RemoteException;

public final class C extends com.google.android.gms.maps.internal.D
{
	public final h p;

	public C(o.a outer, h callback)
	{
		// Each g6 call wraps the remote object in GoogleMap and passes it to p.a.
		this.p = callback;
	}

	@Override
	public final void g6(com.google.android.gms.maps.internal.b remote) throws RemoteException
	{
		this.p.a(new GoogleMap(remote));
	}
}
