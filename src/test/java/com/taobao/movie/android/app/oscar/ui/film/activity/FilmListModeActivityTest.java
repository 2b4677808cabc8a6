package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's film tab (FilmListModeFragment): its four pages, the films now showing on the first, under
 * today's box office and the box office rank (MtopShowAPI.getTodayBoxOffice, getRankListByType).
 */
@RunWith(RobolectricTestRunner.class)
public class FilmListModeActivityTest {
    @Test
    public void theFilmTabListsTheFilmsNowShowingUnderTheBoxOfficeRank() {
        MainActivity main = FromStart.mainScreen();
        FromStart.tap(main, "影院");
        TabLayout pages = main.findViewById(com.taobao.movie.android.home.R.id.navigate_tab);
        assertEquals(4, pages.getTabCount()); // now showing, cinemas, upcoming, art house
        assertEquals("热映", pages.getTabAt(0).getText().toString());
        pages.getTabAt(0).select();
        String[] films = {""};
        assertTrue(films[0], FromStart.waitFor(() -> (films[0] = nowShowing(main.getSupportFragmentManager()))
                .contains(" | 星河旅人 | 购票 | 午夜列车 | 购票 | 山海之间 | 购票")));
        // above them, today's box office and the city's box office rank, the film that sold most first
        assertTrue(films[0], FromStart.waitFor(() -> (films[0] = nowShowing(main.getSupportFragmentManager()))
                .matches(" \\| \\d+ \\| 票房榜 \\| .+ \\| 1 \\| 午夜列车 \\| \\d+ \\| 星河旅人 \\| 购票 .*")));
    }

    /** The texts of the now-showing page, laid out on a phone-sized screen. */
    private static String nowShowing(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof NowPlayingFilmListFragment && fragment.getView() != null) {
                View list = fragment.getView();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return FromStart.texts(list);
            }
            String inner = fragment.isAdded() ? nowShowing(fragment.getChildFragmentManager()) : "";
            if (!inner.isEmpty()) {
                return inner;
            }
        }
        return "";
    }
}
