// Stand-in for the maps SDK's polyline options (model.l): passed through GoogleMap as is, no members are called.
package com.google.android.gms.maps.model;

public final class l {
}
