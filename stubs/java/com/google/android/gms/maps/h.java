// Stand-in for the maps SDK's map-ready callback (maps.h): the member OnMapReadyAdapter calls with the new
// GoogleMap.
package com.google.android.gms.maps;

public interface h {
    void a(GoogleMap map);
}
