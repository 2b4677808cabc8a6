/*
 * Installs a local gateway that answers the city cinema-list request with three cinemas, then
 * opens the search activity for city 310100, types "万达" and waits until the result list holds two
 * rows. It checks that the list was fetched exactly once with the city code and that the results
 * replace the history list. It also checks that the two matches keep the answer's order: one
 * matches by name, the other has an address starting with the keyword. The handler records each
 * request so that the test can count them, and tearDown uninstalls the gateway afterwards.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.List;

import localgateway.LocalGateway;

/** Search cinemas (the suitable-cinema list's search button): the city's cinemas come from the gateway; a typed keyword lists those whose name or address holds it. */
@RunWith(RobolectricTestRunner.class)
public class SearchCinemaActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void aTypedKeywordListsTheMatchingCinemas() {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopCinemaAPI.getCinemaList", (data, catalogue) -> {
            asked.add(data);
            JSONArray cinemas = new JSONArray();
            // Row 101 matches "万达" by name and row 103 by its address 万达广场3楼, while 102 matches by
            // neither, so exactly two results are expected.
            String[][] rows = {{"101", "万达影城(五角场店)", "淞沪路77号"}, {"102", "星光影城", "南京西路1号"}, {"103", "海上影城", "万达广场3楼"}};
            for (String[] row : rows) {
                JSONObject cinema = new JSONObject();
                cinema.put("id", row[0]);
                cinema.put("cinemaName", row[1]);
                cinema.put("address", row[2]);
                cinemas.add(cinema);
            }
            // The answer carries no data object; the list and its count are attached under
            // "mtopCinemas" and "totalCount" with "with".
            return new LocalGateway.Answer(null).with("mtopCinemas", cinemas).with("totalCount", 3);
        });

        Intent intent = new Intent(app, SearchCinemaActivity.class).putExtra("KEY_CITY_CODE", "310100");
        SearchCinemaActivity activity = Robolectric.buildActivity(SearchCinemaActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.common_search_edit_text);
        edit.setText("万达"); // typed while the city's list may still be loading: the search runs once it is there
        ListView results = activity.findViewById(R.id.oscar_cinema_search_result_list);
        long end = System.currentTimeMillis() + 30000;
        // Polls the adapter's row count rather than the views, stopping at two rows or after 30
        // seconds of wall time.
        while (System.currentTimeMillis() < end && results.getAdapter().getCount() < 2) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        // Typing the keyword must not cause a second fetch; the search runs over the list fetched
        // once for the city.
        assertEquals(1, asked.size());
        assertEquals("310100", asked.get(0).getString("cityCode"));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.historyList).getVisibility());
        assertEquals(2, results.getAdapter().getCount()); // the name match and the address match
        // A ListView has no child views until it is measured and laid out; 1080 by 5000 exact
        // leaves room for both rows, so getChildAt(0) and getChildAt(1) exist.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 5000);
        assertEquals("万达影城(五角场店)", text(results.getChildAt(0), R.id.oscar_cinemalist_cinema_name));
        assertEquals("海上影城", text(results.getChildAt(1), R.id.oscar_cinemalist_cinema_name));
        assertTrue(text(results.getChildAt(1), R.id.oscar_cinemalist_cinema_address).startsWith("万达"));
    }

    /**
     * Reads the text of the view with the given id inside a row; the id must name a TextView in
     * that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
