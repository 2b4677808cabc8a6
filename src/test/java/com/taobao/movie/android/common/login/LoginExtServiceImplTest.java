package com.taobao.movie.android.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyPrefs;

/** The session: signed out by default, so a page that needs sign-in waits; once the sign-in service holds a session the user is known and the page opens; logging out tells the listeners. */
@RunWith(RobolectricTestRunner.class)
public class LoginExtServiceImplTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void aPageThatNeedsSignInOpensOnceSignedInAndLogoutTellsTheListeners() {
        MovieApplication app = (MovieApplication) RuntimeEnvironment.getApplication();
        // consent given: the start goes on with the rest of its init (sign-in SDK, login receivers)
        PrivacyDialogFragment.onOpened(app);
        app.initLater();
        shadowOf(Looper.getMainLooper()).idle();
        LoginExtService login = new LoginExtServiceImpl();
        assertFalse(login.checkSessionValid());
        assertNull(login.getLoginInfo().userId);

        // signed out, a page that needs sign-in waits for it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle page = new Bundle();
        page.putString("url", "https://m.example.com/vip.html?mv_h5_needlogin=true");
        assertFalse(MovieNavigator.gotoMovieAction(host, "h5jump", page));
        assertNull(shadowOf(host).getNextStartedActivity());

        // the sign-in service records the session and announces it, as after its sign-in page: the page opens
        long now = System.currentTimeMillis() / 1000;
        Login.session.onLoginSuccess("sid1", "ecode1", "影迷小王", "10001", null, null, null, null, null, now + 3600, now);
        app.sendBroadcast(new Intent(LoginAction.NOTIFY_LOGIN_SUCCESS.name()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.checkSessionValid());
        assertEquals("10001", login.getLoginInfo().userId);
        assertEquals("影迷小王", login.getLoginInfo().nick);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("h5windwane", opened.getAction());
        assertEquals("https://m.example.com/vip.html?mv_h5_needlogin=true", opened.getStringExtra("url"));

        // logging out ends the session and tells the listeners (status 3)
        List<Integer> heard = new ArrayList<>();
        login.registerLoginReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1));
            }
        });
        login.logout(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.checkSessionValid());
        assertEquals(List.of(3), heard);
    }
}
