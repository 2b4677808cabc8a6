package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The films now showing (page "showlist"): the city's films from the gateway's catalogue; a tap on one opens the film. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingFilmListTest {
    @Test
    public void theFilmsShowingInTheCityAreListedAndATapOpensTheFilm() {
        Activity films = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(films).contains("山海之间")));
        // the catalogue's films whose opening day has come and that a Shanghai cinema shows, in its order; not the two to come
        assertEquals(" | 星河旅人 | 购票 | 午夜列车 | 购票 | 山海之间 | 购票", FromStart.texts(films));

        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        FromStart.tap(films, "午夜列车");
        Activity detail = FromStart.next(films);
        assertEquals(FilmDetailActivity.class, detail.getClass());
        assertEquals("1002", ((ShowMo) detail.getIntent().getSerializableExtra("KEY_SHOW_MO")).id);
    }
}
