// Stand-in for the maps SDK's street-view source (model.E): its type code, parcelable through CREATOR as
// read by the StreetViewPanoramaOptions creator.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class E implements Parcelable {
    public static final Parcelable.Creator<E> CREATOR = new Parcelable.Creator<E>() {
        @Override
        public E createFromParcel(Parcel in) {
            return new E(in.readInt());
        }

        @Override
        public E[] newArray(int size) {
            return new E[size];
        }
    };

    public final int type;

    public E(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
    }
}
