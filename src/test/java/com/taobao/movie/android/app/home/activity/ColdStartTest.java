package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.PrivacyPrefs;
import unnamed.ServiceLocator;

/**
 * Cold start: the manifest's Application starts, the splash shows, a first launch asks for consent,
 * and once given, the app (with no city chosen yet) asks for the city; the chosen city leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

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

        // the city page resolves, loads the cities from the gateway, and a tap on one picks it
        ResolveInfo page = splash.getPackageManager().resolveActivity(next, 0);
        assertEquals(RegionListActivity.class.getName(), page.activityInfo.name);
        RegionListActivity cities = Robolectric.buildActivity(RegionListActivity.class, new Intent(next)).setup().get();
        View shanghai = null;
        for (long end = System.currentTimeMillis() + 30000; shanghai == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            shanghai = clickable(cities.findViewById(R.id.region_list), "上海");
        }
        assertNotNull("no city row", shanghai);
        shanghai.performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        // back on the splash, the chosen city is the user's and leads home: the main screen
        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RegionExtService regions = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        assertEquals("上海", regions.getUserRegion().regionName);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals("home", home.getAction());
        assertEquals(MainActivity.class.getName(), splash.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    /** The clickable view (or its clickable ancestor) that shows the text. */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
