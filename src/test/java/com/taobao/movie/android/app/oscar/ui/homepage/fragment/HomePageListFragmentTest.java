package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.MainFragment;
import com.taobao.movie.android.app.oscar.ui.film.activity.SuitableFilmListActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.adapter.HomePagerAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModule;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The home feed: the main screen opens on the home tab, whose recommend page (homeConfig's one tab,
 * the tpp_home page) shows a block a kind of film of the user's city, each with its count and a link to all.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageListFragmentTest {

    @Test
    public void aNewConfigThatPutsATabBeforeTheRecommendOneGivesEachTabItsOwnPage() {
        MainActivity main = FromStart.mainScreen();
        HomePageListFragment page = (HomePageListFragment) ((MainFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MainFragment")).getCurrentTabFragment();
        HomeConfigVO config = new HomeConfigVO();
        config.topTab = new ArrayList<>();
        for (int type : new int[]{0, 3}) { // a plain tab, then the recommend tab
            PositionTab tab = new PositionTab();
            tab.id = type + 1;
            tab.type = type;
            tab.name = "tab" + type;
            config.topTab.add(tab);
        }
        page.getModule(PagerModule.class).postData(config);
        FromStart.idleFor(100);
        HomePagerAdapter pages = (HomePagerAdapter) page.homePager.getAdapter();
        assertEquals(2, pages.getCount());
        assertFalse(pages.getCurrentFragment() instanceof HomeRecommendFragment);
        page.homePager.setCurrentItem(1, false);
        FromStart.idleFor(100);
        assertTrue(pages.getCurrentFragment() instanceof HomeRecommendFragment);
    }

    @Test
    public void theHomeShowsTheCitysFilmBlocksAndTheirLinkOpensTheList() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(tabs.getCurrentTabFragment() instanceof HomePageListFragment);

        int showing = catalogue.filmsShowingIn("310100").size();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).contains(" | 正在热映 | " + showing + "部影片 | 全部")));
        assertTrue(FromStart.texts(main), FromStart.texts(main).contains(" | 即将上映 | 2部影片 | 全部")); // 1004 and 1005

        View all = FromStart.clickable(main.getWindow().getDecorView(), "全部"); // the first block's: the films showing
        all.performClick();
        Activity list = FromStart.next(main);
        assertTrue(list instanceof SuitableFilmListActivity);
        assertEquals(0, list.getIntent().getIntExtra("KEY_FILM_LIST_TYPE", -1)); // the films showing
    }

    @Test
    public void withoutTheHomeConfigTheTabStillShowsTheRecommendPage() {
        // an error path the catalogue can't produce: the config call fails
        ((LocalGateway) MtopConfig.inProcessGateway).register("mtop.film.MtopIntegrationAPI.homeConfig", (data, catalogue) -> {
            throw new LocalGateway.Refusal(-1, "系统繁忙");
        });
        MainActivity main = FromStart.mainScreen();
        HomePageListFragment page = (HomePageListFragment) ((MainFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MainFragment")).getCurrentTabFragment();
        // the failed config gives an empty one, whose missing tabs become the one recommend page: the tab shows its content
        assertEquals("CoreState", page.stateLayout.getState());
        assertEquals(1, page.homePager.getAdapter().getCount());
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof HomeRecommendFragment);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).contains(" | 正在热映 | ")));
    }
}
