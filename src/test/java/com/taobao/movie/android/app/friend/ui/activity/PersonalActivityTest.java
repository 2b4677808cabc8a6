package com.taobao.movie.android.app.friend.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * A user's page, follows: pg homepage shows the user the gateway holds (MtopSnsAPI.getMixFocusedUser) with
 * introduction, IP place and counts; its follow button follows the user (MtopSnsAPI.focusUser), and the people I
 * follow (pg myfocus, mtopsnsapi.getfocususersbypage) then list the user. The contents of the media accounts I follow
 * (pg focus, MtopRecommendAPI.getMyFavorContents): the catalogue holds no media account, so the feed's empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Test
    public void aUsersPageShowsTheUserAndFollowingListsThemInMyFollows() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;

        Activity page = FromStart.open(main, "tbmovie://taobao.com/homepage?userId=5001");
        RecyclerView list = page.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("老周")));
        assertEquals("爱看纪录片", text(list, R.id.user_desc));
        assertEquals("IP属地：浙江", text(list, R.id.user_location));
        assertEquals("2", text(list, R.id.want_tv));
        assertTrue(text(list, R.id.is_follow).endsWith(" 关注"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_follow).performClick();
        assertTrue(FromStart.waitFor(() -> text(list, R.id.is_follow).endsWith("已关注")));
        assertTrue(catalogue.follows.get(Login.getUserId()).contains("5001"));

        Activity follows = FromStart.open(main, "tbmovie://taobao.com/myfocus");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(follows).contains("老周")));

        Activity feed = FromStart.open(main, "tbmovie://taobao.com/focus");
        // Its answer first: reading a page lays it out at its content's height, and the empty state, added later,
        // would take that height (none) from the empty list.
        RecyclerView feedList = feed.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> feedList.getAdapter().getItemCount() > 0));
        assertTrue(FromStart.waitFor(() -> FromStart.texts(feed).contains("都被你看光啦")));
        assertFalse(FromStart.texts(feed), FromStart.texts(feed).contains("系统繁忙"));
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
