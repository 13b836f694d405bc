// Stand-in for Play services' object-wrapper handle (dynamic.d): an opaque value passed across the
// maps delegates; f is the only kind there is.
package com.google.android.gms.dynamic;

public interface d {
}
