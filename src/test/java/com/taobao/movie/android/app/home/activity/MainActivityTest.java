package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main tabs: a link to a tab's page (here the films tab) opens the main screen on that tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void aLinkToTheFilmsTabOpensTheMainScreenOnIt() {
        MainActivity main = (MainActivity) FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/film");

        MainFragment tabsHost = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertEquals(1, tabsHost.getCurrentTabIndex());
        assertTrue(tabsHost.getCurrentTabFragment() instanceof FilmListModeFragment);
        assertTrue(FromStart.texts(main), FromStart.texts(main).contains("| 热映 | 影院 | 即将上映 |"));
    }
}
