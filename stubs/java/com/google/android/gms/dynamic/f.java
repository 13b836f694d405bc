// Stand-in for Play services' object wrapper (dynamic.f): only the members the maps files call
// (the constructor, O0 to unwrap, h4 to wrap).
package com.google.android.gms.dynamic;

public final class f<T> implements d {
    private final T a;

    public f(T value) {
        this.a = value;
    }

    /** Wraps any object, null included. */
    public static d h4(Object value) {
        return new f<>(value);
    }

    /** Gives back the object a wrapper holds; anything that is not an f is refused. */
    public static Object O0(d wrapper) {
        if (!(wrapper instanceof f)) {
            throw new IllegalArgumentException("not an object wrapper: " + wrapper);
        }
        return ((f<?>) wrapper).a;
    }
}
