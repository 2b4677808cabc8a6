package com.taobao.movie.android.app.ui.filmdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8, the film detail (page "showdetail" with a showid): the page names the film that the gateway answers for it; without a film it closes. */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailActivityTest {
    @Test
    public void theFilmPageNamesTheFilm() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showdetail?showid=1002");
        assertEquals(FilmDetailActivity.class, page.getClass());
        TextView title = page.findViewById(R.id.top_title_bar_title);
        assertTrue(FromStart.waitFor(() -> title.getText().length() > 0));
        assertEquals("午夜列车", title.getText().toString());
    }

    @Test
    public void withoutAFilmThePageCloses() {
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/showdetail");
        assertTrue(page.isFinishing());
    }
}
