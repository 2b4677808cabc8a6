package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.PrivacyPrefs;

/** Declining the privacy terms on first launch asks once more: declining again leaves the app, agreeing goes on. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private static DialogFragment decline(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        privacy.getDialog().findViewById(R.id.privacy_disagree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(PrivacyConfirmDialogFragment.TAG_FROM_DEFAULT);
        assertTrue(confirm.getDialog().isShowing());
        assertEquals("您需要同意本隐私权政策才能继续使用示例应用",
                ((TextView) confirm.getDialog().findViewById(R.id.privacy_confirm_title)).getText().toString());
        return confirm;
    }

    @Test
    public void decliningTwiceLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment confirm = decline(splash);
        TextView leave = confirm.getDialog().findViewById(R.id.privacy_disagree_button);
        assertEquals("不同意，退出应用", leave.getText().toString());
        leave.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyDialogFragment.hasOpened(splash));
    }

    @Test
    public void agreeingOnTheSecondAskGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment confirm = decline(splash);
        confirm.getDialog().findViewById(R.id.privacy_agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(PrivacyDialogFragment.hasOpened(splash));
        assertEquals("selectcity", shadowOf(splash).getNextStartedActivity().getAction());
    }
}
