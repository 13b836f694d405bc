// Stand-in for the maps SDK's point of interest (model.t): passed through GoogleMap as is, no members are called.
package com.google.android.gms.maps.model;

public final class t {
}
