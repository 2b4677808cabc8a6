package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cold start: the manifest's Application starts, the splash shows, and a first launch asks for consent first. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    @Test
    public void firstLaunchShowsTheConsentDialogOverTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MovieApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(splash.getSupportFragmentManager().findFragmentById(R.id.fragment_splash_container));
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        assertNotNull(privacy);
        assertTrue(privacy.getDialog().isShowing());
        assertNotNull(privacy.getDialog().findViewById(R.id.privacy_agree_button));
        assertFalse(PrivacyDialogFragment.hasOpened(splash));
    }
}
