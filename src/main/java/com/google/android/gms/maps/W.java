package com.google.android.gms.maps;

import android.os.RemoteException;

public final class W extends com.google.android.gms.maps.internal.Q {
    public final GoogleMap.OnPoiClickListener p;

    public W(GoogleMap outer, GoogleMap.OnPoiClickListener callback) {
        this.p = callback;
    }

    @Override
    public final void n2(com.google.android.gms.maps.model.t value) throws RemoteException {
        // The value is passed to the callback as received.
        this.p.onPoiClick(value);
    }
}
