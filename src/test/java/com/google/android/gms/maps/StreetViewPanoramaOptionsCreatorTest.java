/*
 * Checks the Parcel round trip of StreetViewPanoramaOptions and how its CREATOR reads a parcel
 * built by hand. Each field header puts the field id in the low 16 bits and the field's size in
 * the high 16. When the high half is all ones, the size follows as its own int.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreetViewPanoramaOptionsCreatorTest {
    @Test
    public void readsOptionsWrittenToAParcel() {
        // The five byte flags take the values 1, 0 and -1, and each must come back exactly as
        // written.
        StreetViewPanoramaOptions sent = new StreetViewPanoramaOptions(new StreetViewPanoramaCamera(2f, 5f, 180f), "pano-7",
                new LatLng(12.97, 77.59), 80, (byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) -1,
                new StreetViewSource(1));
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        StreetViewPanoramaOptions got = StreetViewPanoramaOptions.CREATOR.createFromParcel(parcel);

        assertEquals(180f, got.panoramaCamera.bearing, 0f);
        assertEquals("pano-7", got.panoramaId);
        assertEquals(77.59, got.position.longitude, 0);
        assertEquals(Integer.valueOf(80), got.radius);
        assertEquals(1, got.userNavigationEnabled);
        assertEquals(0, got.zoomGesturesEnabled);
        assertEquals(1, got.panningGesturesEnabled);
        assertEquals(0, got.streetNamesEnabled);
        assertEquals(-1, got.useViewLifecycleInFragment);
        assertEquals(1, got.source.type);
    }

    @Test
    public void skipsUnknownFieldsAndStopsAtTheObjectEnd() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        // A placeholder for the object's length, patched once the end position is known.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Shift binds tighter than |, so this is field 99 with size 8. The reader does not know
        // that id, so it must skip the long's eight bytes.
        parcel.writeInt(99 | 8 << 16);
        parcel.writeLong(-1L);
        parcel.writeInt(5 | 4 << 16);
        parcel.writeInt(150);
        // Field 12 with its size in the next int (4) and then its value; it is unknown too, so it
        // is skipped by that length.
        parcel.writeInt(0xFFFF0000 | 12);
        parcel.writeInt(4);
        parcel.writeInt(7);
        parcel.writeInt(7 | 4 << 16);
        parcel.writeInt(1);
        int end = parcel.dataPosition();
        parcel.writeInt(4242);
        parcel.setDataPosition(start - 4);
        // The length counts only the field bytes from start to end, so the trailing 4242 falls
        // outside the object.
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);

        StreetViewPanoramaOptions got = StreetViewPanoramaOptions.CREATOR.createFromParcel(parcel);

        assertEquals(Integer.valueOf(150), got.radius);
        assertEquals(1, got.zoomGesturesEnabled);
        assertNull(got.panoramaId);
        assertEquals(0, got.userNavigationEnabled);
        // Reading must stop at the object's end and leave the next int unread; fields that were
        // never written keep their defaults.
        assertEquals(4242, parcel.readInt());
    }
}
