/*
 * Runs the later start of a returning user and waits for the GaiaX template cache to store the app
 * version. The test records consent with PrivacyDialogFragment.onOpened, calls initLater, checks
 * that MovieAppInfo reports the package's versionName, and then polls MovieCacheSet under
 * gaiax_cache_app_version. tearDown clears the consent preference and the static field, so later
 * tests start as a first launch.
 */
package com.taobao.movie.android.app.home.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrivacyPrefs;

/**
 * The start of a returning user knows the app's version (the package's, through the middleware app-info
 * provider) and the GaiaX template sync keeps it, so remote templates are cleaned once per new version.
 */
@RunWith(RobolectricTestRunner.class)
public class TppGaiaxDelegateXTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theStartKeepsTheAppVersionForTheTemplateCache() throws Exception {
        MovieApplication app = (MovieApplication) RuntimeEnvironment.getApplication();
        // Consent is recorded before initLater, as for a user who agreed on an earlier launch.
        PrivacyDialogFragment.onOpened(app);
        app.initLater();

        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals(version, MovieAppInfo.getInstance().getAppVersion());
        // Polls for up to 30 s, running the main looper and sleeping 20 ms each round so that work
        // posted to the main thread and work on other threads can both go on. A timeout falls
        // through to the assertEquals below, which then fails showing both values.
        long end = System.currentTimeMillis() + 30000;
        while (!version.equals(MovieCacheSet.getInstance().getString("gaiax_cache_app_version")) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(version, MovieCacheSet.getInstance().getString("gaiax_cache_app_version"));
    }
}
