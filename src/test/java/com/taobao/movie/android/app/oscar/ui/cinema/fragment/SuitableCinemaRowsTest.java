/*
 * Builds a bare activity holding a RecyclerView with a CustomRecyclerAdapter and adds one
 * CinemaChildItem per name in SIMPLE_LIST mode. It then lays the list out and checks that the rows
 * show the cinemas' names in the order they were added. Ids start at 11 and follow the position,
 * so the two cinemas are 11 and 12. The fixed measure and layout is what makes the adapter create
 * and bind the rows; before it, the recycler has no children.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CinemaChildItem;

/**
 * The cinemas an offer is good for (the cinema page opened with an activity or item id: SuitableCinemaListFragment):
 * each cinema row, added as updateCinemas adds it, binds on the cinema holder and shows the cinema's name.
 */
@RunWith(RobolectricTestRunner.class)
public class SuitableCinemaRowsTest {
    @Test
    public void theSuitableCinemasAreListedByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        String[] names = {"万达影城(五角场店)", "大光明电影院"};
        for (int position = 0; position < names.length; position++) {
            CinemaMo cinema = new CinemaMo();
            cinema.id = String.valueOf(11 + position);
            cinema.cinemaName = names[position];
            // Only the cinema and the position differ between items; the mode, 0L and null are the
            // same for every row.
            adapter.addItem(new CinemaChildItem(cinema, position, ICinemaListView.CinemaListMode.SIMPLE_LIST, 0L, null));
        }
        activity.setContentView(recycler);
        // 4000 pixels of height leaves room for both rows, so getChildCount is 2 and getChildAt(1)
        // exists.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);

        assertEquals(2, recycler.getChildCount());
        assertEquals("万达影城(五角场店)", name(recycler.getChildAt(0)));
        assertEquals("大光明电影院", name(recycler.getChildAt(1)));
    }

    /**
     * The name view id is taken from the trade module's R class, which is where the cinema row's
     * name view is found.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(com.taobao.movie.android.trade.R.id.oscar_cinemalist_cinema_name)).getText().toString();
    }
}
