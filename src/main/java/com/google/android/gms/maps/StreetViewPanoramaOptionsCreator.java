/*
 * Rebuilds StreetViewPanoramaOptions from a SafeParcel-encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends, then loops over tagged fields. It sends each field
 * by its id to the matching SafeParcelReader call and keeps the value in a local. Unknown ids are
 * skipped, so a parcel carrying extra fields still reads. After the loop it checks that reading
 * stopped exactly at the end, then passes all ten locals to the options constructor.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object types and callers cast the
 * result.
 */
public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {

    public StreetViewPanoramaOptionsCreator() {
    }

    /**
     * The int is never read; this builds the same stateless creator as the no-argument form.
     */
    public StreetViewPanoramaOptionsCreator(int ignored) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop treats this value as an end offset, reading headers until dataPosition reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that never appears keeps its default here: null for objects, 0 for the five
        // bytes.
        StreetViewPanoramaCamera camera = null;
        String panoramaId = null;
        LatLng position = null;
        Integer radius = null;
        byte userNavigationEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte panningGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        StreetViewSource source = null;

        // Fields may come in any order; if an id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            // Each reader below also takes this header, since it carries the field's length as
            // well as its id.
            int header = parcel.readInt();

            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                // For example, a header of 0x00080003 becomes 3 after the char cast and selects
                // the string case.
                case 2:
                    camera = SafeParcelReader.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    panoramaId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    // Read as a boxed Integer, so an absent radius stays null rather than becoming
                    // 0.
                    radius = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    // The five flags stay raw bytes here and reach the constructor unconverted.
                    userNavigationEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    panningGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    streetNamesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    source = SafeParcelReader.createParcelable(parcel, header, StreetViewSource.CREATOR);
                    break;
                // Ids not listed here go to skipUnknownField instead of failing the read.
                default:
                    // Skipping consumes the field's bytes, so the next readInt lands on the
                    // following header.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Runs once after the loop, with the same end value the loop used.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the StreetViewPanoramaOptions constructor; the bytes go in
        // field-id order 6 to 10.
        return new StreetViewPanoramaOptions(camera, panoramaId, position, radius, userNavigationEnabled, zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment, source);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array whose slots are all null.
        return new StreetViewPanoramaOptions[size];
    }
}
