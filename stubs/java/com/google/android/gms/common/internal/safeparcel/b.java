// Stand-in for Play services' safe-parcel reader (safeparcel.b): only the members the
// StreetViewPanoramaOptionsCreator calls. A safe parcel is an object header (id 20293)
// followed by fields; each field is an int header whose low 16 bits are the field id and high 16 bits
// the size in bytes, or 0xFFFF there with the size in the next int.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class b {
    private static final int OBJECT_HEADER = 20293;

    private b() {
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    private static int size(Parcel p, int header, int expected) {
        int size = size(p, header);
        if (size != 0 && size != expected) {
            throw new BadParcelableException("field " + (header & 0xFFFF) + " has " + size + " bytes, expected " + expected);
        }
        return size;
    }

    /** Reads the object header and returns the offset where the object ends. */
    public static int i0(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new BadParcelableException("no safe-parcel object header: 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("object of " + size + " bytes runs past the parcel end " + p.dataSize());
        }
        return end;
    }

    public static <T> T C(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static String G(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        String value = p.readString();
        p.setDataPosition(start + size);
        return value;
    }

    public static Integer a0(Parcel p, int header) {
        return size(p, header, 4) == 0 ? null : p.readInt();
    }

    public static byte R(Parcel p, int header) {
        if (size(p, header, 4) == 0) {
            throw new BadParcelableException("byte field " + (header & 0xFFFF) + " is empty");
        }
        return (byte) p.readInt();
    }

    /** Skips a field the reader does not know. */
    public static void h0(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /** Checks that reading stopped exactly at the object end given by i0. */
    public static void N(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("object ends at " + end + " but reading stopped at " + p.dataPosition());
        }
    }
}
