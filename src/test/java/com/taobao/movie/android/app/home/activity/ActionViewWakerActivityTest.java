package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.common.scheme.NoAppDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrivacyPrefs;

/** A link from outside (tbmovie://...) wakes the app: it opens the main screen, which then goes on to the linked page. */
@RunWith(RobolectricTestRunner.class)
public class ActionViewWakerActivityTest {
    private static final String LINK = "tbmovie://taobao.com/filmdetail?showid=123&citycode=310100&cityname=%E4%B8%8A%E6%B5%B7";

    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private static Intent view(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return intent;
    }

    @Test
    public void aLinkOpensTheMainScreenWithTheLinkedPage() {
        PrivacyDialogFragment.onOpened(RuntimeEnvironment.getApplication());
        Intent link = view(LINK);
        assertEquals(ActionViewWakerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ActionViewWakerActivity waker = Robolectric.buildActivity(ActionViewWakerActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(waker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Uri target = Uri.parse(next.getStringExtra("outerTargetUri"));
        assertEquals("/filmdetail", target.getPath());
        assertEquals("123", target.getQueryParameter("showid"));
        assertEquals("true", target.getQueryParameter("fromoutside"));
        assertTrue(waker.isFinishing());
    }

    @Test
    public void beforeConsentTheLinkOnlyOpensTheApp() {
        ActionViewWakerActivity waker = Robolectric.buildActivity(ActionViewWakerActivity.class, view(LINK)).setup().get();

        Intent next = shadowOf(waker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("outerTargetUri"));
        assertTrue(waker.isFinishing());
    }

    @Test
    public void aDirectLinkToAPageNoScreenHandlesShowsTheNotice() {
        // consent from an earlier launch: the app's start runs in full
        PrivacyDialogFragment.onOpened(RuntimeEnvironment.getApplication());
        ((MovieApplication) RuntimeEnvironment.getApplication()).initLater();
        // links from some phone makers' stores go straight to their page, without the main screen
        ActionViewWakerActivity waker = Robolectric.buildActivity(ActionViewWakerActivity.class,
                view("tbmovie://taobao.com/nosuchpage?appLinkFrom=huawei&citycode=310100&cityname=%E4%B8%8A%E6%B5%B7")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoAppDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(waker.isFinishing());
    }
}
