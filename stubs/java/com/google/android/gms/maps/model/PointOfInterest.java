// Stand-in for the maps SDK's point of interest: passed through GoogleMap as is, no members are called.
package com.google.android.gms.maps.model;

/**
 * Lacks the SDK's placeId, name and latLng.
 */
public final class PointOfInterest {
}
