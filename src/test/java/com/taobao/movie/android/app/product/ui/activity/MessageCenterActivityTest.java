package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Accounts;
import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Message centre: pg notification opens the third tab with the signed-in user's notices
 * (mtop.tpp.msgbox.user.message.query); the comments tab shows another user's like of the user's film comment
 * (MtopSNSAPI.getuserCommentAndLike); the group chat tab lists the user's chat group with its latest message
 * (MtopChatAPI.getMyGroups). Signed out, the page does not open.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Test
    public void theNotificationsTheLikesOfTheUsersCommentAndTheUsersGroupAreShown() {
        MainActivity main = FromStart.mainScreen();
        // signed out, the page does not open (it asks for sign-in)
        assertTrue(FromStart.open(main, "tbmovie://taobao.com/notification").isFinishing());
        FromStart.signIn(main, "影迷小王");
        // a notice the gateway sent the user, and a comment of the user that 米粒 (5002) liked
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        catalogue.notices.add(new Accounts.Notice(1, Login.getUserId(), "退款成功", "午夜列车 的 2 张票已退款", null, now - 60_000L));
        Catalogue.Comment comment = new Catalogue.Comment("c9001", "1001", Login.getUserId(), "画面很震撼", 9, now - 3600_000L);
        comment.likedBy.add("5002");
        catalogue.comments.add(comment);
        catalogue.community.groups.get(0).members.add(Login.getUserId());

        Activity page = FromStart.open(main, "tbmovie://taobao.com/notification");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("退款成功")));
        assertEquals(2, ((ViewPager) page.findViewById(com.taobao.movie.android.home.R.id.viewpager)).getCurrentItem());
        assertTrue(FromStart.texts(page).contains("午夜列车 的 2 张票已退款"));

        FromStart.tap(page, "评论和赞");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("星河旅人 赞了你的影评")));
        assertTrue(FromStart.texts(page).contains("米粒"));

        FromStart.tap(page, "群聊");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("星河旅人观影团")));
        assertTrue(FromStart.texts(page).contains("提前十分钟，门口见"));
    }
}
