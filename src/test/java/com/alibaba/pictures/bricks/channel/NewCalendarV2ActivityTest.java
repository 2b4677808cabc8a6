package com.alibaba.pictures.bricks.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;
import unnamed.AppEnvironment;

/** The show calendar (route cms_common_second_v3): the page its url names lists the city's shows day by day. */
@RunWith(RobolectricTestRunner.class)
public class NewCalendarV2ActivityTest {

    private static String day(int after) {
        long today = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.today;
        return Catalogue.dateFormat("M月d日 EEEE", Locale.CHINA).format(today + after * 24L * 3600 * 1000);
    }

    /** The next 7 days (dateType 10) in 上海: the play's two days; the concert, ten days on, is not among them. */
    @Test
    public void theCalendarRouteListsTheShowsOfTheWeekByDay() {
        Activity calendar = FromStart.open(FromStart.mainScreen(),
                "damai://cms_common_second_v3?patternName=dm_calendar_node&patternVersion=2.0&dateType=10&sortType=10");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(calendar).contains(day(3))));

        String texts = FromStart.texts(calendar);
        assertTrue(texts, texts.indexOf(day(3)) < texts.indexOf(day(4)));
        assertFalse(texts, texts.contains(day(10)) || texts.contains("热门榜单"));
    }

    /** Started without a url, the calendar asks the client's default page: this app's (tpp) has the ranking first. */
    @Test
    public void withoutAUrlTheClientsDefaultCalendarShowsItsRankingFirst() {
        FromStart.mainScreen();
        assertEquals("tpp", AppEnvironment.INSTANCE.getAppClientName());
        Activity calendar = FromStart.build(new Intent(RuntimeEnvironment.getApplication(), NewCalendarV2Activity.class));
        assertTrue(FromStart.waitFor(() -> FromStart.texts(calendar).contains("热门榜单")));

        assertTrue(FromStart.texts(calendar).indexOf("热门榜单") < FromStart.texts(calendar).indexOf(day(3)));
    }
}
