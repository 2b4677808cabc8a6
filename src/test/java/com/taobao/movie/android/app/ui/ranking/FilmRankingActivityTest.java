package com.taobao.movie.android.app.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rankings (page "rankingfilmlist"): box office, score and want lists from the catalogue, ranked from 1; a film opens its detail.
 * Date a film (page "datingselectmovie"): the city's films showing, each a row; a film opens the cinemas that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmRankingActivityTest {
    @Test
    public void theRankingsAreShownBySectionAndAFilmOpensItsDetail() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/rankingfilmlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("想看榜")));
        String texts = FromStart.texts(page);
        // by score: 山海之间 9.1, 星河旅人 8.6, 午夜列车 7.9
        assertTrue(texts, texts.contains(" | 口碑榜 | 1 | 山海之间 | 9.1 | 2 | 星河旅人 | 8.6 | 3 | 午夜列车 | 7.9 | "));
        // by wants, the films to come among them: 星河旅人 52000 first
        assertTrue(texts, texts.contains(" | 想看榜 | 1 | 星河旅人 | ") && texts.contains(" | 52000 人想看 | 2 | 午夜列车 | "));

        FromStart.idleFor(1000); // rows ignore taps right after the start
        FromStart.tap(page, "7.9");
        Activity detail = FromStart.next(page);
        assertEquals(FilmDetailActivity.class, detail.getClass());
        assertEquals("1002", ((ShowMo) detail.getIntent().getSerializableExtra("KEY_SHOW_MO")).id);
    }

    @Test
    public void dateAFilmListsTheFilmsShowingAndAFilmOpensItsCinemas() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/datingselectmovie");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("山海之间")));
        String texts = FromStart.texts(page);
        assertTrue(texts, texts.contains(" | 正在热映 | 星河旅人 | ") && texts.contains(" | 午夜列车 | "));

        FromStart.idleFor(1000);
        FromStart.tap(page, "午夜列车");
        Activity cinemas = FromStart.next(page);
        assertEquals(CinemaMainActivity.class, cinemas.getClass());
        assertEquals("1002", cinemas.getIntent().getStringExtra("KEY_MOVIE_ID"));
    }
}
