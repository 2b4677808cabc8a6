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
 * Fans: pg myfans lists the users who follow the signed-in user (MtopSnsAPI.getFansByPage), each with a
 * follow button that shows whether the user follows back; a tap follows back (MtopSnsAPI.focusUser). With no fan it
 * shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    @Test
    public void theFansAreListedAndOneIsFollowedBack() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // no fan yet: the page's empty state, the loading ended
        Activity empty = FromStart.open(main, "tbmovie://taobao.com/myfans");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(empty).contains("还没有粉丝")));
        assertFalse(FromStart.texts(empty).contains("正在加载"));
        // 米粒 (5002) follows the user
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        catalogue.follows.get("5002").add(Login.getUserId());

        Activity page = FromStart.open(main, "tbmovie://taobao.com/myfans");
        RecyclerView list = page.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1
                && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("米粒", text(list, R.id.nick));
        assertEquals("科幻迷", text(list, R.id.tv_info));
        assertTrue(text(list, R.id.is_follow).endsWith(" 关注"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_follow).performClick();
        assertTrue(FromStart.waitFor(() -> text(list, R.id.is_follow).endsWith("已关注")));
        assertTrue(catalogue.follows.get(Login.getUserId()).contains("5002"));
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
