package com.taobao.movie.android.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * From the start: a page that needs sign-in, opened while signed out, shows the sign-in page; leaving it
 * with back tells the listeners of the cancel, and the page opens once the user has signed in; logging out tells the listeners; a nickname is one account, the same at each
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginExtServiceImplTest {

    @Test
    public void aPageThatNeedsSignInShowsTheSignInPageAndOpensOnceSignedIn() {
        MainActivity main = FromStart.mainScreen();
        LoginExtService login = new LoginExtServiceImpl();
        List<Integer> heard = new ArrayList<>();
        login.registerLoginReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1));
            }
        });
        String url = "https://m.example.com/vip.html?mv_h5_needlogin=true";

        // back on the sign-in page cancels: the listeners hear it (status 2), the page stays shut
        assertFalse(MovieNavigator.navigate(main, "tbmovie://taobao.com/h5jump?url=" + Uri.encode(url)));
        FromStart.next(main).onBackPressed();
        FromStart.idleFor(300);
        assertEquals(List.of(2), heard);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.checkSessionValid());

        assertFalse(MovieNavigator.navigate(main, "tbmovie://taobao.com/h5jump?url=" + Uri.encode(url)));
        Activity page = FromStart.next(main);
        assertTrue(page instanceof UserLoginActivity);

        ((EditText) page.findViewById(com.ali.user.mobile.security.ui.R.id.userAccountInput)).setText("影迷小王");
        FromStart.tap(page, "登录");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("h5windwane", opened.getAction());
        assertEquals(url, opened.getStringExtra("url"));
        String userId = Login.getUserId();
        assertTrue(Long.parseLong(userId) >= 100001);

        // logging out ends the session and tells the listeners (status 3)
        login.logout(main.getApplication());
        FromStart.idleFor(300);
        assertFalse(login.checkSessionValid());
        assertEquals(List.of(2, 0, 3), heard);

        // the same nickname signs in its account again; another nickname is another account
        FromStart.signIn(main, "影迷小王");
        assertEquals(userId, Login.getUserId());
        login.logout(main.getApplication());
        FromStart.signIn(main, "影迷小李");
        assertNotEquals(userId, Login.getUserId());
        assertEquals("影迷小李", login.getLoginInfo().nick);
    }
}
