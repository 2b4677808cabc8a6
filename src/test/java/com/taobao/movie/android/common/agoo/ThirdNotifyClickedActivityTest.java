package com.taobao.movie.android.common.agoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrivacyPrefs;

/** A tapped notification of a phone maker's push channel opens the message's link; before consent it only opens home. */
@RunWith(RobolectricTestRunner.class)
public class ThirdNotifyClickedActivityTest {
    private static final String BODY = "{\"title\":\"开售提醒\",\"url\":\"tbmovie://taobao.com/filmdetail?showid=123\"}";

    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private static ThirdNotifyClickedActivity tap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdNotifyClickedActivity.class);
        intent.putExtra("body", BODY);
        ThirdNotifyClickedActivity activity = Robolectric.buildActivity(ThirdNotifyClickedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theTapOpensTheMessagesLink() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyDialogFragment.onOpened(app);
        ThirdNotifyClickedActivity activity = tap();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("tbmovie://taobao.com/filmdetail?showid=123", opened.getDataString());
        assertTrue(opened.getBooleanExtra("fromPush", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beforeConsentTheTapOnlyOpensHome() {
        ThirdNotifyClickedActivity activity = tap();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("home", opened.getAction());
        assertTrue(activity.isFinishing());
    }
}
