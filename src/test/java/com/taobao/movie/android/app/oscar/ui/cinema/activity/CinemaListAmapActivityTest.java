/*
 * Opens the map activity with one cinema passed in the way the cinema details page passes it. It
 * waits up to 30 seconds of wall time for any marker, idling the main looper and yielding so that
 * work posted from other threads can reach it. It then takes the marker whose attached object is a
 * CinemaMo and checks its title, its position and the address in its info window.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A cinema on the map (pg map from the cinema's details): one marker at the cinema, and the window the map shows over it. The map is a stand-in that draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class CinemaListAmapActivityTest {
    @Test
    public void theCinemaIsMarkedWithItsWindow() {
        Application app = RuntimeEnvironment.getApplication();
        CinemaMo cinema = new CinemaMo();
        cinema.id = "11";
        cinema.cinemaName = "星光影城";
        cinema.address = "静安区南京西路1号";
        cinema.latitude = 31.23;
        cinema.longitude = 121.47;
        // as CinemaDetailActivity's address row opens it
        Intent intent = new Intent(app, CinemaListAmapActivity.class)
                .putExtra("KEY_OSCAR_CINEMA_MO", cinema).putExtra("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
        CinemaListAmapActivity activity = Robolectric.buildActivity(CinemaListAmapActivity.class, intent).setup().get();
        // The deadline is in wall-clock milliseconds; if it passes with no marker, marker stays
        // null and the asserts below fail on it instead of the test hanging.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && activity.aMap().getMapScreenMarkers().isEmpty()) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        List<Marker> markers = activity.aMap().getMapScreenMarkers();
        Marker marker = null;
        // Markers whose object is not a CinemaMo are skipped; if several carry one, the last match
        // is kept.
        for (Marker m : markers) {
            if (m.getObject() instanceof CinemaMo) {
                marker = m;
            }
        }
        assertEquals("星光影城", marker.getTitle());
        // The tolerance is 1e-9, so 31.23 and 121.47 must reach the marker unchanged.
        assertEquals(31.23, marker.getPosition().latitude, 1e-9);
        assertEquals(121.47, marker.getPosition().longitude, 1e-9);
        // getInfoWindow is called directly, as the map would call it when showing the marker's
        // window.
        View window = activity.getInfoWindow(marker);
        assertEquals("静安区南京西路1号", ((TextView) window.findViewById(R.id.oscar_cinema_list_marker_address)).getText().toString());
    }
}
