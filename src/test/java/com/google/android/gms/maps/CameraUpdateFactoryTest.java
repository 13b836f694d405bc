/*
 * Checks that updates built by CameraUpdateFactory move the camera of a GoogleMap backed by a
 * StandInMapRenderer. It also checks that the factory refuses to build updates until initialize
 * has given it a delegate.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.maps.internal.StandInMapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUpdateFactoryTest {
    @After
    public void forgetFactory() {
        // initialize keeps its delegate in a static field that every test shares, so clearing it
        // here keeps the uninitialised test from depending on run order.
        CameraUpdateFactory.delegate = null;
    }

    @Test
    public void factoryUpdatesMoveTheMapCamera() {
        StandInMapRenderer renderer = new StandInMapRenderer();
        CameraUpdateFactory.initialize(renderer);
        GoogleMap map = new GoogleMap(renderer);

        // Bounds from (10, 70) to (20, 80) with no padding centre the camera on (15, 75).
        // zoomTo(5) followed by zoomIn gives 6, and newLatLng then moves the target but keeps that
        // zoom.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(10, 70), new LatLng(20, 80)), 0));
        CameraPosition fitted = map.getCameraPosition();
        map.moveCamera(CameraUpdateFactory.zoomTo(5f));
        map.moveCamera(CameraUpdateFactory.zoomIn());
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-33.87, 151.21)));
        CameraPosition moved = map.getCameraPosition();

        assertEquals(15, fitted.target.latitude, 1e-9);
        assertEquals(75, fitted.target.longitude, 1e-9);
        assertEquals(6f, moved.zoom, 0f);
        assertEquals(-33.87, moved.target.latitude, 1e-9);
        assertEquals(151.21, moved.target.longitude, 1e-9);
    }

    @Test
    public void factoryRefusesUpdatesUntilInitialised() {
        NullPointerException e = assertThrows(NullPointerException.class, CameraUpdateFactory::zoomIn);
        assertEquals("CameraUpdateFactory is not initialized", e.getMessage());
    }
}
