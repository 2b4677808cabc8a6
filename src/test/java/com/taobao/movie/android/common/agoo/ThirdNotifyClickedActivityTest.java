package com.taobao.movie.android.common.agoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrivacyPrefs;

/** A tapped notification of a phone maker's push channel opens the message's link; before consent it only opens home. */
@RunWith(RobolectricTestRunner.class)
public class ThirdNotifyClickedActivityTest {
    private static final String BODY = "{\"title\":\"开售提醒\",\"url\":\"tbmovie://taobao.com/showdetail?showid=1001\"}";

    @After
    public void tearDown() throws Exception {
        // the two tests share the process: the consent that the first gives is the second's first launch again
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** The phone maker's push channel starts the click screen with the message. */
    private static ThirdNotifyClickedActivity tap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdNotifyClickedActivity.class);
        intent.putExtra("body", BODY);
        ThirdNotifyClickedActivity activity = (ThirdNotifyClickedActivity) FromStart.build(intent);
        FromStart.idleFor(300);
        return activity;
    }

    @Test
    public void theTapOpensTheMessagesLink() {
        FromStart.mainScreen();
        ThirdNotifyClickedActivity activity = tap();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tbmovie://taobao.com/showdetail?showid=1001", opened.getDataString());
        assertTrue(opened.getBooleanExtra("fromPush", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beforeConsentTheTapOnlyOpensHome() {
        FromStart.phone();
        ThirdNotifyClickedActivity activity = tap();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("home", opened.getAction());
        assertTrue(activity.isFinishing());
    }
}
