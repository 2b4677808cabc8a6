/*
 * Opens film 1001's stills pages from the main screen and compares them with the number of stills
 * in the in-process gateway's catalogue, so the expectation follows the catalogue rather than a
 * fixed count. The grid test waits until the adapter holds every still and checks the "(n)" count
 * text. It then lays the grid out at 1080×1920 and checks that a cell is square, a third of the
 * display width on each side. The poster test waits for the pager's adapter and checks the "1/n"
 * position text.
 */
package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.oscar.ui.film.widget.PinterestImageView;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * A film's stills: page "filmPinterest", the catalogue's stills of the film in a grid of square cells, three to the
 * screen's width; page "filmposter", the same stills one to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmPinterestActivityTest {
    @Test
    public void theFilmsStillsAreShownThreeARow() {
        Activity main = FromStart.mainScreen();
        Activity page = FromStart.open(main, "tbmovie://taobao.com/filmPinterest?showid=1001");
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        int stills = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.filmInfo.get("1001").stills.size();
        assertTrue(FromStart.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == stills));
        assertTrue(FromStart.texts(page), FromStart.texts(page).contains("(" + stills + ")"));

        // Measuring and laying out by hand makes the RecyclerView create its child views;
        // getChildAt(1) below needs at least two stills to be laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ViewGroup.LayoutParams cell = ((PinterestImageView) grid.getChildAt(1)).getImageView().getLayoutParams();
        // The cell size comes from the display width, not from the grid's 1080: with integer
        // division, a width of 1080 gives 360 and a width of 1000 gives 333.
        int third = page.getResources().getDisplayMetrics().widthPixels / 3;
        assertEquals(third, cell.width);
        assertEquals(third, cell.height);
    }

    @Test
    public void thePosterPageShowsTheFilmsStillsOneAPage() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/filmposter?showid=1001");
        int stills = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.filmInfo.get("1001").stills.size();
        assertTrue(FromStart.waitFor(() -> {
            // The pager is looked up again on each poll, and a missing pager or adapter counts as
            // not ready yet.
            ViewPager pager = page.findViewById(R.id.viewpager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == stills;
        }));
        assertTrue(FromStart.texts(page), FromStart.texts(page).contains("1/" + stills));
    }
}
