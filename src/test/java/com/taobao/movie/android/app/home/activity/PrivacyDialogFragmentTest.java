/*
 * Runs the first-launch consent to its two ends. launch builds the splash from the launcher
 * intent, and decline taps disagree on the "Privacy" dialog, checks the confirmation dialog's
 * title and returns that dialog. Each test then taps one of its buttons and reads the result from
 * PrivacyDialogFragment.hasOpened, from whether the splash is finishing, or from the splash's next
 * started intent.
 */
package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrivacyPrefs;

/** Declining the privacy terms on first launch asks once more: declining again leaves the app, agreeing goes on. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {
    /**
     * The preference and the static hasOpenPrivacyDialog field, set to null by reflection, are
     * both reset, so neither carries the first test's consent into the second.
     */
    @After
    public void tearDown() throws Exception {
        // the two tests share the process: the consent that the first records is the second's first launch again
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private static SplashActivity launch() {
        Application app = FromStart.phone();
        SplashActivity splash = (SplashActivity) FromStart.build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        FromStart.idleFor(1500);
        return splash;
    }

    private static DialogFragment decline(SplashActivity splash) {
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        privacy.getDialog().findViewById(R.id.privacy_disagree_button).performClick();
        // Gives the confirmation dialog 300 ms before it is looked up under TAG_FROM_DEFAULT.
        FromStart.idleFor(300);
        DialogFragment confirm = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(PrivacyConfirmDialogFragment.TAG_FROM_DEFAULT);
        assertTrue(confirm.getDialog().isShowing());
        assertEquals("您需要同意本隐私权政策才能继续使用示例应用",
                ((TextView) confirm.getDialog().findViewById(R.id.privacy_confirm_title)).getText().toString());
        return confirm;
    }

    @Test
    public void decliningTwiceLeavesTheApp() {
        SplashActivity splash = launch();
        DialogFragment confirm = decline(splash);
        // The confirmation dialog reuses the disagree button's id, and here its text offers to
        // leave the app.
        TextView leave = confirm.getDialog().findViewById(R.id.privacy_disagree_button);
        assertEquals("不同意，退出应用", leave.getText().toString());
        leave.performClick();
        assertTrue(splash.isFinishing());
        // Leaving records no consent.
        assertFalse(PrivacyDialogFragment.hasOpened(splash));
    }

    @Test
    public void agreeingOnTheSecondAskGoesOn() {
        SplashActivity splash = launch();
        DialogFragment confirm = decline(splash);
        confirm.getDialog().findViewById(R.id.privacy_agree_button).performClick();
        Intent[] next = new Intent[1];
        // The Intent is kept from inside the lambda because polling removes it. The wait ends at
        // the first activity the splash starts after agreeing, and that Intent's action must be
        // selectcity.
        assertTrue(FromStart.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertTrue(PrivacyDialogFragment.hasOpened(splash));
        assertEquals("selectcity", next[0].getAction());
    }
}
