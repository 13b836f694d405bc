// Stand-in for the maps SDK's marker options: passed through GoogleMap as is, no members are called.
package com.google.android.gms.maps.model;

/**
 * Has none of the SDK's builder methods.
 */
public final class MarkerOptions {
}
