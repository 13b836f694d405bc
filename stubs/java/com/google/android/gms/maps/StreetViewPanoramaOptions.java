// Stand-in for the maps SDK's StreetViewPanoramaOptions: the 10-field constructor that
// StreetViewPanoramaOptionsCreator calls, and writeToParcel in the safe-parcel layout the creator reads
// (object header 20293, then fields 2..11, each an int header with the id in the low 16 bits and the
// size after it).
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * The SDK's class is built with a no-argument constructor and chained setters and read through
 * getters that return Boolean; this stub takes all ten fields at once and exposes them, the flags
 * as raw bytes, as public fields.
 */
public final class StreetViewPanoramaOptions implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR = new StreetViewPanoramaOptionsCreator();

    public final StreetViewPanoramaCamera panoramaCamera;
    public final String panoramaId;
    public final LatLng position;
    public final Integer radius;
    public final byte userNavigationEnabled;
    public final byte zoomGesturesEnabled;
    public final byte panningGesturesEnabled;
    public final byte streetNamesEnabled;
    public final byte useViewLifecycleInFragment;
    public final StreetViewSource source;

    public StreetViewPanoramaOptions(StreetViewPanoramaCamera panoramaCamera, String panoramaId, LatLng position,
            Integer radius, byte userNavigationEnabled, byte zoomGesturesEnabled, byte panningGesturesEnabled,
            byte streetNamesEnabled, byte useViewLifecycleInFragment, StreetViewSource source) {
        this.panoramaCamera = panoramaCamera;
        this.panoramaId = panoramaId;
        this.position = position;
        this.radius = radius;
        this.userNavigationEnabled = userNavigationEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int object = begin(out, 20293);
        Object[] fields = {panoramaCamera, panoramaId, position, radius, userNavigationEnabled, zoomGesturesEnabled,
                panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment, source};
        for (int i = 0; i < fields.length; i++) {
            // A null field is left out; the reader keeps its default.
            if (fields[i] != null) {
                int field = begin(out, i + 2);
                if (fields[i] instanceof Parcelable) {
                    ((Parcelable) fields[i]).writeToParcel(out, flags);
                } else if (fields[i] instanceof String) {
                    out.writeString((String) fields[i]);
                } else {
                    out.writeInt(((Number) fields[i]).intValue());
                }
                end(out, field);
            }
        }
        end(out, object);
    }

    /** Writes a header with the size to follow and returns where the body starts. */
    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void end(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
