package com.taobao.movie.android.app.product.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The profile tab from the start: signed out, its header offers sign-in; the header opens the sign-in
 * page, which refuses an empty nickname and signs a nickname in; the tab then shows the profile that the
 * gateway gives the signed-in user, and on its timeline the user's film comments (timelineUserAssent).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void theProfileTabsLoginButtonSignsInAndTheTabShowsTheNicknameAndTheTimeline() {
        MainActivity main = FromStart.mainScreen();
        // the catalogue's profile handler is another area's; this one answers the caller's nickname
        String[] asked = new String[2];
        ((LocalGateway) MtopConfig.inProcessGateway).registerSignedIn("mtop.film.mtopuserapi.getminiuserprofile",
                (data, catalogue, user) -> {
                    asked[0] = user.id;
                    asked[1] = data.getString("cityCode");
                    JSONObject profile = new JSONObject();
                    profile.put("userNick", user.nick);
                    return profile;
                });
        FromStart.tap(main, "我的");
        assertTrue(FromStart.waitFor(() -> main.findViewById(R.id.profile_header_info_nologin_container) != null));
        View noLogin = main.findViewById(R.id.profile_header_info_nologin_container);
        assertEquals(View.VISIBLE, noLogin.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.profile_header_info_meminfo_container).getVisibility());

        View header = noLogin;
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Activity page = FromStart.next(main);
        assertTrue(page instanceof UserLoginActivity);

        // an empty nickname is refused with a message
        FromStart.tap(page, "登录");
        assertEquals(" | 请输入昵称", FromStart.texts(ShadowToast.getLatestToast().getView()));
        assertFalse(Login.checkSessionValid());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(com.ali.user.mobile.security.ui.R.id.userAccountInput)).setText("影迷小王");
        FromStart.tap(page, "登录");
        assertTrue(Login.checkSessionValid());
        assertTrue(page.isFinishing());
        assertEquals("影迷小王", Login.getNick());

        assertTrue(FromStart.waitFor(() -> {
            TextView name = main.findViewById(R.id.profile_header_name);
            return name != null && name.isShown() && "影迷小王".contentEquals(name.getText());
        }));
        assertEquals(Login.getUserId(), asked[0]);
        assertEquals("310100", asked[1]);
        assertEquals(View.GONE, main.findViewById(R.id.profile_header_info_nologin_container).getVisibility());

        // a comment of the user on 午夜列车: the tab's timeline shows it when the tab comes back
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.comments.add(new Catalogue.Comment("c9101", "1002",
                Login.getUserId(), "反转一个接一个", 8, System.currentTimeMillis() - 3600_000L));
        FromStart.leaveAndReturn();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).contains("反转一个接一个")));
    }
}
