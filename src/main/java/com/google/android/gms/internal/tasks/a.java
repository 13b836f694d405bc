/*
 * Handler subclass that also stores the main thread's Looper when constructed.
 */
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

public final class a extends Handler {
    public final Looper mainLooper = Looper.getMainLooper();

    /**
     * Binds to the calling thread's Looper; Handler throws if that thread has none.
     */
    public a() {
    }

    public a(Looper looper) {
        super(looper);
    }
}
