/*
 * Answers the cinema-page request through a locally installed gateway with two cinemas, starts the
 * city map activity for city 310100, and waits until both cinemas are markers. It then checks that
 * the request carried the city code and that the markers keep the answer's order. The cinema with
 * the smaller distance must be the current marker and fill the card under the map. The handler
 * adds each request's data to a list that the test reads afterwards, and tearDown uninstalls the
 * gateway so its handler does not outlive the test.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Marker;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.trade.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;

/** Cinemas on a map (pg cinemalistamap from the cinema list): the city's cinemas become markers; the nearest one is picked and its card shown. The map is a stand-in that draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class CinemasInCityAmapActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theCitysCinemasAreMarkedAndTheNearestIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        List<JSONObject> asked = new ArrayList<>();
        // The handler is keyed by the API name and receives the request's parameters as data; the
        // "cinemas" array of the returned page is what the activity turns into markers.
        LocalGateway.install().register("mtop.film.MtopCinemaAPI.getCinemaListInPage", (data, catalogue) -> {
            asked.add(data);
            JSONArray cinemas = new JSONArray();
            // Each row is id, name, latitude, longitude, distance and address. 海上国际影城 at 1.3 is
            // nearer than 星光影城 at 5.2, so it is the cinema expected to be picked.
            Object[][] rows = {{11, "星光影城", 31.23, 121.47, 5.2, "静安区南京西路1号"}, {12, "海上国际影城", 31.22, 121.54, 1.3, "浦东新区世纪大道2号"}};
            for (Object[] row : rows) {
                JSONObject cinema = new JSONObject();
                cinema.put("cinemaId", row[0]);
                cinema.put("cinemaName", row[1]);
                cinema.put("latitude", row[2]);
                cinema.put("longitude", row[3]);
                cinema.put("distance", row[4]);
                cinema.put("address", row[5]);
                cinemas.add(cinema);
            }
            JSONObject page = new JSONObject();
            page.put("cinemas", cinemas);
            return new LocalGateway.Answer(page);
        });

        CinemasPageParams params = new CinemasPageParams();
        params.cityCode = "310100";
        // The params object is passed under its own class name as the extra key; only cityCode is
        // set, and the request must carry it as "cityCode".
        Intent intent = new Intent(app, CinemasInCityAmapActivity.class).putExtra(CinemasPageParams.class.getName(), params);
        CinemasInCityAmapActivity activity = Robolectric.buildActivity(CinemasInCityAmapActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 30000;
        // Waits for at least two markers, up to 30 seconds, idling the main looper between checks
        // so that the answer posted back can be handled.
        while (System.currentTimeMillis() < end && activity.aMap().getMapScreenMarkers().size() < 2) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("310100", asked.get(0).getString("cityCode"));
        List<String> titles = new ArrayList<>();
        for (Marker marker : activity.aMap().getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        // The titles follow the answer's order (5.2 first), not distance, so markers are made in
        // list order.
        assertEquals(Arrays.asList("星光影城", "海上国际影城"), titles);
        // the nearest cinema is the current one, and its card shows under the map
        assertEquals("海上国际影城", ((PageCinameMo) activity.getCurrentMarker().getObject()).cinemaName);
        // The name is looked up inside the info card view, so the same name shown elsewhere on
        // screen would not satisfy the check.
        TextView name = activity.findViewById(R.id.oscar_cinema_list_map_info).findViewById(R.id.oscar_cinemalist_cinema_name);
        assertEquals("海上国际影城", name.getText().toString());
    }
}
