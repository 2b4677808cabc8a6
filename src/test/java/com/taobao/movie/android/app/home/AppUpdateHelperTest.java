package com.taobao.movie.android.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppUpdateUtil;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App update: the first start takes the package digest (sent with later update checks); the upgrade page offers a skipped version again. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHelperTest {
    @Test
    public void theUpgradePageOffersASkippedVersionAgain() {
        MovieCacheSet.getDefault().putString("update_ignore_version", "9.9.0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(MovieNavigator.gotoMovieAction(host, "upgrade", null));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MovieCacheSet.getDefault().getString("update_ignore_version"));
    }

    @Test
    public void theFirstStartOnlyTakesThePackagesDigest() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppUpdateHelper.Companion.getSingleton().updateApp(activity, continuation));

        byte[] apk = Files.readAllBytes(Paths.get(activity.getApplicationInfo().sourceDir));
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        assertEquals(md5, AppUpdateUtil.INSTANCE.getApkMd5(activity));
        // no update check yet: checks stay on for a later start
        assertTrue(AppUpdateUtil.INSTANCE.getEnabled());
    }
}
