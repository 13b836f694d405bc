/*
 * Drives GoogleMap over a StandInMapRenderer and checks both directions. Calls made on the map
 * reach the renderer, and events the renderer raises reach the listeners set on the map. The
 * location test follows a LocationSource from activation, through one update, to deactivation when
 * it is replaced.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.android.gms.maps.internal.StandInMapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapTest {
    private final StandInMapRenderer renderer = new StandInMapRenderer();

    @After
    public void forgetFactory() {
        // The first test initialises the shared static factory, so the factory is cleared after
        // every test.
        CameraUpdateFactory.delegate = null;
    }

    @Test
    public void mapForwardsToItsDelegateAndHearsItThroughTheAdapters() throws Exception {
        CameraUpdateFactory.initialize(renderer);
        GoogleMap[] ready = new GoogleMap[1];
        // The adapter hands the GoogleMap it makes from the renderer to the callback, and the
        // one-slot array carries that map out of the lambda.
        new OnMapReadyAdapter(null, map -> ready[0] = map).onMapReady(renderer);
        GoogleMap map = ready[0];
        List<CameraPosition> moves = new ArrayList<>();
        map.setOnCameraChangeListener(moves::add);
        List<LatLng> clicks = new ArrayList<>();
        map.setOnMapClickListener(clicks::add);

        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.08, 80.27), 12f));
        LatLng tap = new LatLng(13.1, 80.3);
        renderer.click(tap);

        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(1, moves.size());
        // One moveCamera gives exactly one camera-change callback, and it carries the same
        // CameraPosition instance the map then reports.
        assertSame(map.getCameraPosition(), moves.get(0));
        assertEquals(80.27, moves.get(0).target.longitude, 1e-9);
        assertEquals(12f, moves.get(0).zoom, 0f);
        assertEquals(List.of(tap), clicks);
    }

    @Test
    public void locationSourceFeedsMyLocationUntilItIsReplaced() {
        GoogleMap map = new GoogleMap(renderer);
        List<LocationSource.OnLocationChangedListener> active = new ArrayList<>();
        List<Location> heard = new ArrayList<>();
        map.setOnMyLocationChangeListener(heard::add);
        // My-location is enabled before the source is set, and by the next step activate has
        // stored the listener that active.get(0) returns.
        map.setMyLocationEnabled(true);
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                active.add(listener);
            }

            @Override
            public void deactivate() {
                active.clear();
            }
        });

        Location here = new Location("test");
        active.get(0).onLocationChanged(here);
        // Setting a null source deactivates the old one, which empties active, while the last
        // location it pushed is still what getMyLocation returns.
        map.setLocationSource(null);

        assertSame(here, map.getMyLocation());
        assertEquals(List.of(here), heard);
        assertTrue(active.isEmpty());
    }
}
