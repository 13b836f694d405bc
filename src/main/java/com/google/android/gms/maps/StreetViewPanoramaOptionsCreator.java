package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {

    public StreetViewPanoramaOptionsCreator() {
    }

    public StreetViewPanoramaOptionsCreator(int ignored) {
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // The loop treats this value as an end offset, reading headers until dataPosition reaches
        // it.
        int length = com.google.android.gms.common.internal.safeparcel.b.i0(p);
        // A field that never appears keeps its default here: null for objects, 0 for the five
        // bytes.
        StreetViewPanoramaCamera streetviewpanoramacamera = null;
        String s = null;
        LatLng latlng = null;
        Integer integer = null;
        byte byte0 = 0;
        byte byte1 = 0;
        byte byte2 = 0;
        byte byte3 = 0;
        byte byte4 = 0;
        com.google.android.gms.maps.model.E e = null;

        // Fields may come in any order; if an id repeats, the last value read wins.
        while (p.dataPosition() < length) {
            int j = p.readInt();

            // The low 16 bits of the header hold the field id
            switch ((char) j) {
                // For example, a header of 0x00080003 becomes 3 after the char cast and selects
                // the string case.
                case 2:
                    streetviewpanoramacamera = com.google.android.gms.common.internal.safeparcel.b.C(p, j, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    s = com.google.android.gms.common.internal.safeparcel.b.G(p, j);
                    break;
                case 4:
                    latlng = com.google.android.gms.common.internal.safeparcel.b.C(p, j, LatLng.CREATOR);
                    break;
                case 5:
                    integer = com.google.android.gms.common.internal.safeparcel.b.a0(p, j);
                    break;
                case 6:
                    byte0 = com.google.android.gms.common.internal.safeparcel.b.R(p, j);
                    break;
                case 7:
                    byte1 = com.google.android.gms.common.internal.safeparcel.b.R(p, j);
                    break;
                case 8:
                    byte2 = com.google.android.gms.common.internal.safeparcel.b.R(p, j);
                    break;
                case 9:
                    byte3 = com.google.android.gms.common.internal.safeparcel.b.R(p, j);
                    break;
                case 10:
                    byte4 = com.google.android.gms.common.internal.safeparcel.b.R(p, j);
                    break;
                case 11:
                    e = com.google.android.gms.common.internal.safeparcel.b.C(p, j, com.google.android.gms.maps.model.E.CREATOR);
                    break;
                // Ids not listed here go to h0 instead of failing the read.
                default:
                    com.google.android.gms.common.internal.safeparcel.b.h0(p, j);
            }
        }

        // Runs once after the loop, with the same end value the loop used.
        com.google.android.gms.common.internal.safeparcel.b.N(p, length);
        // Argument order must match the StreetViewPanoramaOptions constructor; the bytes go in
        // field-id order 6 to 10.
        return new StreetViewPanoramaOptions(streetviewpanoramacamera, s, latlng, integer, byte0, byte1, byte2, byte3, byte4, e);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array whose slots are all null.
        return new StreetViewPanoramaOptions[size];
    }
}
