/*
 * Binds three CinemaInPageItem rows into a real RecyclerView on a bare activity, then reads each
 * row's distance text. Cornerstone and AppEntry are set up before the items are bound. The
 * distances 3.46, 120.0 and null each select one of the three formats.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppEntry;

/**
 * The distance a cinema row shows (CinemaInPageItem, the cinema list): one decimal and
 * "km", "> 100km" beyond 100 km, "--km" when the distance is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class CinemaDistanceTextRulesTest {

    /**
     * The distance is a boxed Double so a cinema can be built with null for an unknown distance.
     * The name is derived from the id only to keep rows apart.
     */
    private static PageCinameMo cinema(long id, Double distance) {
        PageCinameMo cinema = new PageCinameMo();
        cinema.cinemaId = id;
        cinema.cinemaName = "影城" + id;
        cinema.address = "地址";
        cinema.distance = distance;
        return cinema;
    }

    @Test
    public void theDistanceIsShownInKilometresWithOneDecimal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cornerstone.INSTANCE.init(activity.getApplication(), "tpp");
        AppEntry.INSTANCE.init(activity.getApplication(), "tpp");
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        adapter.addItem(new CinemaInPageItem(cinema(1, 3.46), null, false));
        adapter.addItem(new CinemaInPageItem(cinema(2, 120.0), null, false));
        adapter.addItem(new CinemaInPageItem(cinema(3, null), null, false));
        activity.setContentView(recycler);
        // At 6000 px tall all three rows are laid out from the top with no scroll, so child
        // indexes match the order the items were added.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);

        // Worked cases: 3.46 at one decimal is 3.5; 120.0 is beyond 100, giving "> 100km"; null
        // gives "--km".
        assertEquals("3.5km", distance(recycler.getChildAt(0)));
        assertEquals("> 100km", distance(recycler.getChildAt(1)));
        assertEquals("--km", distance(recycler.getChildAt(2)));
    }

    /**
     * The distance view's id comes from the trade module's R class, not the home module's.
     */
    private static String distance(View row) {
        return ((TextView) row.findViewById(com.taobao.movie.android.trade.R.id.oscar_cinemalist_cinema_distance)).getText().toString();
    }
}
