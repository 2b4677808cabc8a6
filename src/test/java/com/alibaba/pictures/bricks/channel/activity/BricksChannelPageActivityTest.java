package com.alibaba.pictures.bricks.channel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.search.DMSearchActivity;
import com.alibaba.pictures.bricks.search.SearchAllResultFragment;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;

import mtopsdk.mtop.global.MtopConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AppEntry;

/**
 * The show channel (route channel): a tab a kind of show, and the selected tab's page lists the city's shows of its
 * kind; its 搜索 opens the shows' search (route home_search), where a keyword lists the shows whose names hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class BricksChannelPageActivityTest {

    private static List<String> tabs(Activity channel) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) channel.findViewById(R.id.horScrollView)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
            names.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** A user who opened the channel before: the tabs of that visit are cached, and the server's replace them. */
    @Test
    public void theChannelShowsAKindATabAndTheShowsOfTheChosenKind() {
        MainActivity main = FromStart.mainScreen();
        AppEntry.getAbGroups().putString("channelTabList", "[{\"name\":\"旧栏目\",\"type\":1,\"patternName\":\"old_channel\",\"patternVersion\":\"1.0\"}]");
        Activity channel = FromStart.open(main, "damai://channel?id=1");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(channel).contains("近期演出")));

        assertEquals(List.of("全部", "演唱会", "话剧歌剧", "音乐会", "曲苑杂坛", "体育", "儿童亲子"), tabs(channel));
        assertTrue(AppEntry.getAbGroups().getString("channelTabList", "").contains("儿童亲子"));
        FromStart.tap(channel, "话剧歌剧");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(channel).contains("近期话剧歌剧")));
    }

    /**
     * A show's keyword lists that show (its row: the city and name, the venue), and the row opens the show's page; the
     * keyword is searched even while the button's own search (the word it shows) is still loading.
     */
    @Test
    public void theSearchListsTheShowWhoseNameHoldsTheKeyword() {
        Activity channel = FromStart.open(FromStart.mainScreen(), "damai://channel?id=1");
        View button = channel.findViewById(R.id.channel_header_search_btn);
        assertTrue(FromStart.waitFor(button::isShown));
        MtopConfig.Gateway gateway = MtopConfig.inProcessGateway;
        CountDownLatch typed = new CountDownLatch(1);
        MtopConfig.inProcessGateway = (api, version, params) -> {
            if (String.valueOf(params.get("data")).contains("搜索明星")) { // the shown word's answer comes late
                try {
                    typed.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return gateway.answer(api, version, params);
        };
        Activity search;
        try {
            button.performClick();
            Activity page = FromStart.next(channel);
            for (int i = 0; i < 3 && page instanceof ActionViewWakerActivity; i++) { // the button opens the search as a link
                page = FromStart.next(page);
            }
            search = page;
            assertTrue(String.valueOf(search), search instanceof DMSearchActivity);
            EditText box = search.findViewById(R.id.header_search_v2_input);
            box.setText("茶馆");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } finally {
            typed.countDown();
            MtopConfig.inProcessGateway = gateway;
        }
        assertTrue(FromStart.waitFor(() -> rows(search).size() > 0));
        List<View> rows = rows(search);
        assertEquals(1, rows.size());
        String row = FromStart.texts(rows.get(0));
        assertTrue(row, row.contains("上海•话剧《茶馆》") && row.contains("上海 | "));

        rows.get(0).performClick();
        Activity show = FromStart.next(search);
        for (int i = 0; i < 3 && show instanceof ActionViewWakerActivity; i++) {
            show = FromStart.next(show);
        }
        assertEquals("ProjectDetailActivity", show.getClass().getSimpleName());
    }

    /** A search page built anew (a configuration change) keeps one list of results, which the next keyword fills. */
    @Test
    public void aRecreatedSearchListsTheNextKeywordsShow() {
        Activity channel = FromStart.open(FromStart.mainScreen(), "damai://channel?id=1");
        View button = channel.findViewById(R.id.channel_header_search_btn);
        assertTrue(FromStart.waitFor(button::isShown));
        button.performClick();
        Activity page = FromStart.next(channel);
        for (int i = 0; i < 3 && page instanceof ActionViewWakerActivity; i++) {
            page = FromStart.next(page);
        }
        Activity search = page;
        EditText box = search.findViewById(R.id.header_search_v2_input);
        box.setText("茶馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(FromStart.waitFor(() -> rows(search).size() > 0));
        Activity[] again = new Activity[1];
        search.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { if (a instanceof DMSearchActivity && a != search) again[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        });
        search.recreate();
        assertTrue(FromStart.waitFor(() -> again[0] != null));

        EditText newBox = again[0].findViewById(R.id.header_search_v2_input);
        newBox.setText("演唱会");
        newBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(FromStart.waitFor(() -> rows(again[0]).size() > 0 && FromStart.texts(rows(again[0]).get(0)).contains("星光巡回演唱会")));
        assertEquals(1, ((DMSearchActivity) again[0]).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchAllResultFragment).count());
    }

    /** The show rows (7587) that the search's results draw. */
    private static List<View> rows(Activity search) {
        FromStart.texts(search); // lays the page out, so the list holds its rows
        List<View> rows = new ArrayList<>();
        View results = search.findViewById(R.id.fragment_container);
        RecyclerView list = results.findViewById(com.taobao.movie.android.home.R.id.one_arch_recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 7587) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The first open, with no tab list cached: the bundled default list stands until the server's tabs come. */
    @Test
    public void theFirstOpenShowsTheServersTabs() {
        Activity channel = FromStart.open(FromStart.mainScreen(), "damai://channel?id=1");
        assertTrue(FromStart.waitFor(() -> tabs(channel).size() == 7));

        assertTrue(AppEntry.getAbGroups().getString("channelTabList", "").contains("演唱会"));
    }
}
