/*
 * Drives a StreetViewPanorama over a StandInStreetViewRenderer. It checks that setters reach the
 * renderer, that getters read back what was set, and that location and camera changes reach the
 * listeners set on the panorama.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.google.android.gms.maps.internal.StandInStreetViewRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreetViewPanoramaTest {
    @Test
    public void wrapperForwardsToItsDelegateAndHearsItThroughTheAdapters() throws Exception {
        StreetViewPanorama[] ready = new StreetViewPanorama[1];
        // The one-slot array carries the panorama out of the callback, and it is read on the very
        // next line.
        new B(null, panorama -> ready[0] = panorama).onStreetViewPanoramaReady(new StandInStreetViewRenderer());
        StreetViewPanorama panorama = ready[0];
        List<StreetViewPanoramaLocation> places = new ArrayList<>();
        panorama.setOnStreetViewPanoramaChangeListener(places::add);
        List<StreetViewPanoramaCamera> turns = new ArrayList<>();
        panorama.setOnStreetViewPanoramaCameraChangeListener(turns::add);

        LatLng where = new LatLng(48.8584, 2.2945);
        // One setPosition gives exactly one location-change callback, and getLocation returns the
        // same LatLng instance that was passed in.
        panorama.setPosition(where, 50, new StreetViewSource(1));
        StreetViewPanoramaCamera look = new StreetViewPanoramaCamera(1f, 10f, 90f);
        // The 500 ms duration causes no wait here: right after animateTo the camera is already
        // look, and the camera listener has heard it once.
        panorama.animateTo(look, 500);
        panorama.setUserNavigationEnabled(false);
        Point point = new Point(100, 300);

        assertSame(where, panorama.getLocation().position);
        assertEquals(1, places.size());
        assertSame(look, panorama.getPanoramaCamera());
        assertEquals(List.of(look), turns);
        assertFalse(panorama.isUserNavigationEnabled());
        assertTrue(panorama.isPanningGesturesEnabled());
        // Turning a screen point into an orientation and back must give the same point.
        assertEquals(point, panorama.orientationToPoint(panorama.pointToOrientation(point)));
    }
}
