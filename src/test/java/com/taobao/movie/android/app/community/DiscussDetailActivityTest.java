package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: a discussion ("discussdetail", discussid) shows under its film's area with its topic; a
 * discussion that the catalogue does not hold shows the gateway's message and no card; a film's discussion area
 * ("movietopicdiscusslist") shows its first page again when refreshed after its last page was loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussDetailActivityTest {

    @Test
    public void theDiscussionIsShownUnderItsArea() {
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        MainActivity main = FromStart.mainScreen();
        Activity detail = FromStart.open(main, "tbmovie://taobao.com/discussdetail?discussid=" + community.discussions.get(0).id);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("结尾的长镜头值得再看一遍")));
        String texts = FromStart.texts(detail);
        assertTrue(texts, texts.contains("星河旅人"));
        assertTrue(texts, texts.contains("今年最期待的科幻片"));
    }

    @Test
    public void aDiscussionTheCatalogueDoesNotHoldShowsTheGatewaysMessage() {
        MainActivity main = FromStart.mainScreen();
        Activity detail = FromStart.open(main, "tbmovie://taobao.com/discussdetail?discussid=99");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("该讨论已被删除")));
        assertFalse(FromStart.texts(detail).contains("结尾的长镜头"));
    }

    @Test
    public void anAreaRefreshedAfterItsLastPageShowsItsFirstPageAgain() {
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        String areaId = null;
        for (Community.Area area : community.areas) {
            if ("1001".equals(area.referFilmId)) {
                areaId = area.id;
            }
        }
        MainActivity main = FromStart.mainScreen();
        FragmentActivity area = (FragmentActivity) FromStart.open(main, "tbmovie://taobao.com/movietopicdiscusslist?discussid=" + areaId);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(area).contains("结尾的长镜头值得再看一遍")));
        DiscussAreaTabFragment tab = shownTab(area.getSupportFragmentManager());
        // the list scrolled to its end asks for the next page, which is empty
        tab.onLoadMore();
        FromStart.idleFor(2000);
        // then the list is refreshed, as after a pull or a new post
        tab.onRefresh(true);
        FromStart.idleFor(3000);
        String texts = FromStart.texts(area);
        assertTrue(texts, texts.contains("结尾的长镜头值得再看一遍"));
        assertTrue(texts, texts.contains("片尾字幕后还有内容吗"));
    }

    private static DiscussAreaTabFragment shownTab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DiscussAreaTabFragment && fragment.isResumed() && fragment.getUserVisibleHint()) {
                return (DiscussAreaTabFragment) fragment;
            }
            DiscussAreaTabFragment tab = fragment.isAdded() ? shownTab(fragment.getChildFragmentManager()) : null;
            if (tab != null) {
                return tab;
            }
        }
        return null;
    }
}
