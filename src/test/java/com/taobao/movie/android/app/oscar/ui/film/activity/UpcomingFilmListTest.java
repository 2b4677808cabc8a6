package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/** The upcoming films (page "upcominglist"): the films still to come under their release dates; "want to see" on one. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingFilmListTest {
    @Test
    public void aSignedInUserMarksAnUpcomingFilmAsWantedAndTheListShowsItAfterwards() {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷");
        Activity upcoming = FromStart.open(main, "tbmovie://taobao.com/upcominglist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(upcoming).contains("归途")));
        // the catalogue's two films still to come, soonest first, each under its day (below the wants rank when it came first)
        String texts = FromStart.texts(upcoming);
        assertTrue(texts, texts.matches("( \\| 想看榜 \\| 查看完整榜单› \\| 1 \\| 远方来信 \\| .+ \\| 想看)? \\| \\d\\d-\\d\\d \\| \\d+月\\d+日 \\| 远方来信 \\| 主演：苏晴 \\| 想看 \\| \\d\\d-\\d\\d \\| .+ \\| 归途 \\| 主演：陈默 \\| 想看"));

        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        TextView want = upcoming.findViewById(com.taobao.movie.android.home.R.id.favorite); // on the first film
        want.performClick();
        assertTrue(FromStart.waitFor(() -> "已想看".contentEquals(want.getText())));
        LocalGateway gateway = (LocalGateway) MtopConfig.inProcessGateway;
        Set<String> wanted = gateway.catalogue.wants.get(gateway.catalogue.sessions.values().iterator().next().id);
        assertEquals(Set.of("1004"), wanted);

        // the list read again marks the film as wanted
        upcoming.finish();
        Activity again = FromStart.open(main, "tbmovie://taobao.com/upcominglist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(again).contains("远方来信 | 主演：苏晴 | 已想看 | ")));
    }
}
