/*
 * Turns the map's remote circle-click event into a call on an app listener, which receives a
 * Circle built around the remote delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.ICircleDelegate;
import com.google.android.gms.maps.internal.IOnCircleClickListener;
import com.google.android.gms.maps.model.Circle;

public final class OnCircleClickAdapter extends IOnCircleClickListener {
    public final GoogleMap.OnCircleClickListener listener;

    public OnCircleClickAdapter(GoogleMap outer, GoogleMap.OnCircleClickListener callback) {
        // The listener is fixed at construction; a null listener fails with NullPointerException
        // on the first click.
        this.listener = callback;
    }

    @Override
    public final void onCircleClick(ICircleDelegate remote) {
        // Each onCircleClick call wraps the remote object in Circle for the listener.
        this.listener.onCircleClick(new Circle(remote));
    }
}
