package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import localgateway.LocalGateway;

/** The message centre (pages "commentandfavour", "chatgrouplist", "notification"): for a signed-in user only. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
        // signs the test user out again and gives the sign-in stand-in back its session as it was
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    private final SessionManager sessionBefore = Login.session;

    @Test
    public void theNotificationPageShowsTheUsersNotices() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        LocalGateway.install().register("mtop.tpp.msgbox.user.message.query", (data, catalogue) -> {
            JSONArray messages = new JSONArray();
            if (data.getIntValue("msgType") == 102) { // the notifications
                JSONObject notice = new JSONObject();
                notice.put("title", "您想看的影片已定档");
                notice.put("desc", "流浪地球3 2030年2月1日上映");
                JSONObject message = new JSONObject();
                message.put("id", "m1");
                message.put("logId", 7);
                message.put("payload", notice.toJSONString());
                messages.add(message);
            }
            return messages;
        });

        // the page table's "notification": contentType 3 = the third tab
        Intent intent = new Intent(app, MessageCenterActivity.class).putExtra("contentType", "3");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(com.taobao.movie.android.home.R.id.viewpager);
        TextView title = null;
        long end = System.currentTimeMillis() + 30000;
        while (title == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            Fragment shown = activity.getVisibleFragment();
            View page = shown == null ? null : shown.getView();
            title = page == null ? null : page.findViewById(com.taobao.movie.android.home.R.id.title);
        }

        assertEquals(2, pager.getCurrentItem());
        assertEquals("您想看的影片已定档", title.getText().toString());
    }

    @Test
    public void aSignedOutUserIsNotShownTheMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class).putExtra("contentType", "1");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
