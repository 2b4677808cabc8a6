package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Job 32 from the start: a discussion ("discussdetail", discussid) shows under its film's area with its topic; a
 * discussion that the catalogue does not hold shows the gateway's message and no card.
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
}
