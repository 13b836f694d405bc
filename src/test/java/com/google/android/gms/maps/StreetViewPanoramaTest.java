package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.google.android.gms.maps.internal.StandInStreetViewRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreetViewPanoramaTest {
    @Test
    public void wrapperForwardsToItsDelegateAndHearsItThroughTheAdapters() throws Exception {
        l[] ready = new l[1];
        new B(null, panorama -> ready[0] = panorama).m4(new StandInStreetViewRenderer());
        l panorama = ready[0];
        List<com.google.android.gms.maps.model.C> places = new ArrayList<>();
        panorama.k(places::add);
        List<StreetViewPanoramaCamera> turns = new ArrayList<>();
        panorama.j(turns::add);

        LatLng where = new LatLng(48.8584, 2.2945);
        panorama.q(where, 50, new com.google.android.gms.maps.model.E(1));
        StreetViewPanoramaCamera look = new StreetViewPanoramaCamera(1f, 10f, 90f);
        panorama.a(look, 500);
        panorama.u(false);
        Point point = new Point(100, 300);

        assertSame(where, panorama.b().position);
        assertEquals(1, places.size());
        assertSame(look, panorama.c());
        assertEquals(List.of(look), turns);
        assertFalse(panorama.f());
        assertTrue(panorama.d());
        assertEquals(point, panorama.h(panorama.i(point)));
    }
}
