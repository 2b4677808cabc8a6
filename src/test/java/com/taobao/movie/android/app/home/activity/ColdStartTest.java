package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Cold start: the manifest's Application starts, the splash shows, a first launch asks for consent,
 * and once given, the app (with no city chosen yet) asks for the city.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    @Test
    public void firstLaunchAsksForConsentThenForTheCity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MovieApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.getSupportFragmentManager().findFragmentById(R.id.fragment_splash_container));
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        assertTrue(privacy.getDialog().isShowing());
        assertFalse(PrivacyDialogFragment.hasOpened(splash));

        // the agree button ignores taps within half a second of the last one (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        privacy.getDialog().findViewById(R.id.privacy_agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(PrivacyDialogFragment.hasOpened(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("selectcity", next.getAction());
    }
}
