// Stand-in for the maps SDK's snapshot-ready callback base: only what OnSnapshotReadyAdapter
// overrides.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ISnapshotReadyCallback {
    public abstract void onSnapshotReady(IObjectWrapper bitmap) throws RemoteException;
    public abstract void onSnapshotReady(Bitmap bitmap) throws RemoteException;
}
