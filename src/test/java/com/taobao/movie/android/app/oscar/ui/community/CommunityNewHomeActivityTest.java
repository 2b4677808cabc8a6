package com.taobao.movie.android.app.oscar.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: the community ("community") lists the catalogue's feed under 今日精选, the newest card
 * first: discussions (聊电影) and battles, each with its comment input (an article's card shows only with a cover).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityNewHomeActivityTest {

    @Test
    public void theFeedListsDiscussionsAndBattlesNewestFirst() {
        MainActivity main = FromStart.mainScreen();
        Activity community = FromStart.open(main, "tbmovie://taobao.com/community");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(community).contains("星河旅人值得二刷吗？")));
        String texts = FromStart.texts(community);
        assertTrue(texts, texts.contains("今日精选"));
        assertTrue(texts, texts.contains("我想说..."));
        // newest first: last evening's discussions, then the battle of the day before
        assertTrue(texts, texts.indexOf("这周末想看一部轻松的电影，求推荐") < texts.indexOf("结尾的长镜头值得再看一遍"));
        assertTrue(texts, texts.indexOf("结尾的长镜头值得再看一遍") < texts.indexOf("星河旅人值得二刷吗？"));

        // turned, the page keeps the one feed that it restored and stacks no second one over it
        Activity turned = FromStart.turn();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(turned).contains("星河旅人值得二刷吗？")));
        String again = FromStart.texts(turned);
        assertEquals(again, again.indexOf("今日精选"), again.lastIndexOf("今日精选"));
    }
}
