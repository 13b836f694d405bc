/*
 * A single Robolectric test that hands one StandInMapRenderer to CameraUpdateFactory and to a
 * GoogleMap obtained through OnMapReadyAdapter. It drives map type, camera and a click through
 * that renderer, then round-trips StreetViewPanoramaOptions through a Parcel, printing each result
 * rather than asserting.
 */
package nortetor.host;

import android.os.Parcel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyAdapter;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.StandInMapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of job I6 (the maps pieces), run under Robolectric:
 * mvn -B test -Dtest=MapsExample -Dsurefire.failIfNoSpecifiedTests=false
 * The stand-in renderer is handed in the way Play services would: as the camera-update factory delegate
 * (CameraUpdateFactory.initialize) and as the map delegate through the map-ready callback
 * (OnMapReadyAdapter.onMapReady).
 */
@RunWith(RobolectricTestRunner.class)
public class MapsExample {
    @Test
    public void run() throws Exception {
        StandInMapRenderer renderer = new StandInMapRenderer();
        CameraUpdateFactory.initialize(renderer);
        GoogleMap[] ready = new GoogleMap[1];
        new OnMapReadyAdapter(null, map -> ready[0] = map).onMapReady(renderer);
        GoogleMap map = ready[0];
        System.out.println("map ready: GoogleMap over " + map.delegate.getClass().getSimpleName());

        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        System.out.println("map type: " + map.getMapType());

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.0827, 80.2707), 14f));
        CameraPosition camera = map.getCameraPosition();
        System.out.println("camera: target " + camera.target + ", zoom " + camera.zoom);

        map.setOnMapClickListener(point -> System.out.println("map click heard by the listener: " + point));
        renderer.click(new LatLng(13.0850, 80.2750));

        StreetViewPanoramaOptions sent = new StreetViewPanoramaOptions(new StreetViewPanoramaCamera(1f, 10f, 90f),
                "pano-chennai-1", new LatLng(13.0827, 80.2707), 50, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) -1,
                new StreetViewSource(1));
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        System.out.println("StreetViewPanoramaOptions written to a parcel: " + parcel.dataSize() + " bytes");
        parcel.setDataPosition(0);
        StreetViewPanoramaOptions got = StreetViewPanoramaOptions.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("read back: panorama id " + got.panoramaId + ", position " + got.position
                + ", radius " + got.radius + ", camera zoom/tilt/bearing " + got.panoramaCamera.zoom + "/"
                + got.panoramaCamera.tilt + "/" + got.panoramaCamera.bearing + ", source " + got.source.type
                + ", user navigation/zoom/panning/street names/view lifecycle " + got.userNavigationEnabled + "/"
                + got.zoomGesturesEnabled + "/" + got.panningGesturesEnabled + "/" + got.streetNamesEnabled + "/"
                + got.useViewLifecycleInFragment);
    }
}
