package com.alibaba.pictures.bricks.channel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.pictures.R;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;

/** Job 54, the show channel (route channel): a tab a kind of show, and the selected tab's page lists the city's shows of its kind. */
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

    /** The first open, with no tab list cached: the bundled default list stands until the server's tabs come. */
    @Test
    public void theFirstOpenShowsTheServersTabs() {
        Activity channel = FromStart.open(FromStart.mainScreen(), "damai://channel?id=1");
        assertTrue(FromStart.waitFor(() -> tabs(channel).size() == 7));

        assertTrue(AppEntry.getAbGroups().getString("channelTabList", "").contains("演唱会"));
    }
}
