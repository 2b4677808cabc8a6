package com.taobao.movie.android.app.oscar.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.search.DMSearchActivity;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import localgateway.LocalGateway;
import localgateway.Shows;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The shows tab: the page of the user's city lists its shows by kind, and its search bar offers their names; its
 * search button searches the name shown (the shows' search lists that show).
 */
@RunWith(RobolectricTestRunner.class)
public class DMHomeFragmentTest {

    /** Each test with the default gateway of a fresh catalogue, as a start of the program has it. */
    @Before
    public void freshCatalogue() {
        LocalGateway.install();
    }

    /** From the start (上海), the 演出 tab of the main screen; gives the tab's page once its lists show. */
    private static View openTheShowsTab(MainActivity main) {
        FromStart.tap(main, "演出");
        View[] page = new View[1];
        FromStart.waitFor(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (tab instanceof DMHomeFragment && tab.getView() != null && FromStart.texts(tab.getView()).contains("演唱会")) {
                    page[0] = tab.getView();
                }
            }
            return page[0] != null;
        });
        if (page[0] == null) {
            throw new AssertionError("the shows tab shows no list: " + FromStart.texts(main));
        }
        return page[0];
    }

    @Test
    public void theTabListsTheShowsOfTheUsersCityByKind() {
        MainActivity main = FromStart.mainScreen();
        View page = openTheShowsTab(main);

        String texts = FromStart.texts(main);
        // Shanghai has a concert, a play and a symphony; the crosstalk and the match are in Beijing.
        assertTrue(texts, texts.contains("演唱会") && texts.contains("话剧歌剧") && texts.contains("音乐会"));
        assertFalse(texts, texts.contains("体育") || texts.contains("曲苑杂坛"));
        String keyword = ((TextView) page.findViewById(R.id.channel_search_text)).getText().toString();
        assertTrue(keyword, Arrays.asList("星光巡回演唱会·上海站", "话剧《茶馆》", "新年交响音乐会").contains(keyword));
    }

    @Test
    public void theSearchButtonListsTheShowWhoseNameTheBarShows() {
        MainActivity main = FromStart.mainScreen();
        View page = openTheShowsTab(main);
        page.findViewById(R.id.homepage_header_search_btn).performClick();
        Activity search = FromStart.next(main);
        for (int i = 0; i < 3 && search instanceof ActionViewWakerActivity; i++) { // the button opens the search as a link
            search = FromStart.next(search);
        }
        assertTrue(String.valueOf(search), search instanceof DMSearchActivity);
        Activity results = search;
        String keyword = ((EditText) search.findViewById(R.id.header_search_v2_input)).getText().toString();
        assertTrue(keyword, Arrays.asList("星光巡回演唱会·上海站", "话剧《茶馆》", "新年交响音乐会").contains(keyword));
        assertTrue(FromStart.waitFor(() -> FromStart.texts(results).contains("上海•" + keyword)));
    }

    /** A sign-in (login result 0) reloads the page, which then shows what the catalogue holds now; a cancelled one (2) does not. */
    @Test
    public void aSignInReloadsThePage() {
        MainActivity main = FromStart.mainScreen();
        openTheShowsTab(main);
        Shows shows = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.shows;
        Shows.Show match = new Shows.Show(8, "城市马拉松", 5, "310100", "滨江步道", "滨江大道 1 号", "沿江十公里");
        match.sessions.add(new Shows.Session(801, System.currentTimeMillis() + 3 * 24 * 3600 * 1000L));
        shows.shows.add(match);

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.sendBroadcastSync(new Intent("ACTION_LOGIN").putExtra("ACTION_LOGIN_RESULT_KEY", 2));
        FromStart.idleFor(2000);
        assertFalse(FromStart.texts(main).contains("体育"));
        broadcasts.sendBroadcastSync(new Intent("ACTION_LOGIN").putExtra("ACTION_LOGIN_RESULT_KEY", 0));
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).contains("体育")));
    }
}
