package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: rating a film date (act groupevaluate, id = the group): "like" rates it 3 for the
 * signed-in user, and the panel thanks the user.
 */
@RunWith(RobolectricTestRunner.class)
public class JudgeActivityTest {

    @Test
    public void likingTheDateRatesItAndThanks() {
        Community.ChatGroup group = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community.groups.get(0);
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity page = FromStart.open(main, "act:groupevaluate?id=" + group.id);
        FromStart.idleFor(1000); // the buttons ignore taps in their first 500 ms (debounce)
        page.findViewById(R.id.txtLike).performClick();
        View thanks = page.findViewById(R.id.layoutThx);
        assertTrue(FromStart.waitFor(() -> thanks.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.findViewById(R.id.layoutJudge).getVisibility());
        assertEquals(Integer.valueOf(3), group.ratings.get(Login.getUserId()));
    }
}
