// Stand-in for Play services' precondition checks (common.internal.z): only the two null checks the
// maps files call.
package com.google.android.gms.common.internal;

public final class z {
    private z() {
    }

    public static <T> T r(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T s(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
