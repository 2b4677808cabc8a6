package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** The film tab (FilmListModeFragment, in its own host activity): its pages, the first one the films now showing. */
@RunWith(RobolectricTestRunner.class)
public class FilmListModeActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theFilmTabOpensOnTheFilmsNowShowing() {
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        LocalGateway.install(); // its catalogue: three films showing in Shanghai

        FilmListModeActivity activity = Robolectric.buildActivity(FilmListModeActivity.class).setup().get();
        FilmListModeFragment tab = (FilmListModeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        TabLayout pages = tab.getView().findViewById(com.taobao.movie.android.home.R.id.navigate_tab);
        ViewPager pager = tab.getView().findViewById(com.taobao.movie.android.home.R.id.viewpager);
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (names.size() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            names.clear();
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof NowPlayingFilmListFragment && page.getView() != null) {
                    View list = page.getView();
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 20000);
                    titles(list, names);
                }
            }
        }
        // four pages (now showing, cinemas, upcoming, art house); the now-showing page lists the catalogue's films
        assertEquals(4, pages.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("星河旅人", "午夜列车", "山海之间"), names);
    }

    private static void titles(View view, List<String> out) {
        if (view.getId() == com.taobao.movie.android.bricks.R.id.name_title && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
