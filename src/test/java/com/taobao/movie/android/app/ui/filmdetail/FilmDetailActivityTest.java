package com.taobao.movie.android.app.ui.filmdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * The film detail (page "showdetail" with a showid): the head card shows the film that the gateway answers for it,
 * and the buy bar sells its tickets (购票 opens the film's cinema list) or, for a film still to come, offers 想看;
 * without a film the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the sign-in first: a later start in the same JVM opens no sign-in page
public class FilmDetailActivityTest {

    /** The text of the buy bar's button, once the page's answer has shown the bar. */
    private static String buyBar(Activity page) {
        View bar = page.findViewById(R.id.bottom_zone);
        TextView button = page.findViewById(R.id.film_detail_bottom_right_maindes);
        assertTrue(FromStart.waitFor(() -> bar.getVisibility() == View.VISIBLE && button != null && button.isShown()));
        return button.getText().toString();
    }

    @Test
    public void aFilmShowingShowsItsHeadCardAndItsBuyBarOpensItsCinemas() {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity page = FromStart.open(main, "tbmovie://taobao.com/showdetail?showid=1002");
        assertTrue(FromStart.waitFor(() -> page.findViewById(R.id.film_detail_name_first_tv) != null));
        assertEquals("午夜列车", ((TextView) page.findViewById(R.id.film_detail_name_first_tv)).getText().toString());
        assertEquals(" | 悬疑", FromStart.texts(page.findViewById(R.id.film_detail_tag_fourth_ll)));
        assertEquals("购票", buyBar(page));

        FromStart.tap(page, "购票");
        Activity cinemas = FromStart.next(page);
        assertEquals(CinemaMainActivity.class, cinemas.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(cinemas).contains("江边影城")));
    }

    @Test
    public void aFilmStillToComeOffersWant() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showdetail?showid=1004");
        assertEquals("想看", buyBar(page));
    }

    @Test
    public void aRecreatedPageStillHandsBackItsFilm() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showdetail?showid=1002");
        assertTrue(FromStart.waitFor(() -> page.findViewById(R.id.film_detail_name_first_tv) != null));
        Activity[] again = new Activity[1];
        page.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { if (a instanceof FilmDetailActivity && a != page) again[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // a configuration change (or a restore after the process was killed) builds the page anew from its saved state
        page.recreate();
        assertTrue(FromStart.waitFor(() -> again[0] != null && again[0].findViewById(R.id.film_detail_name_first_tv) != null));
        again[0].finish();
        assertEquals(Activity.RESULT_OK, shadowOf(again[0]).getResultCode());
        assertEquals("1002", ((ShowMo) shadowOf(again[0]).getResultIntent().getSerializableExtra("KEY_SHOW_MO")).id);
    }

    @Test
    public void withoutAFilmThePageCloses() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showdetail");
        assertTrue(page.isFinishing());
    }
}
