/*
 * Makes three independent checks of app update behaviour. A version check against the running
 * version's name must report the latest version. The upgrade link must clear the stored skipped
 * version. A first run of AppUpdateHelper.updateApp on a bare BaseActivity must record the
 * package's MD5 and leave update checks on.
 */
package com.taobao.movie.android.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppUpdateUtil;

/**
 * App update: the upgrade page offers a skipped version again; the first start takes the package digest
 * (sent with later update checks).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHelperTest {

    /** The update check (when the update SDK is off: CheckVersionHelper) finds no version newer than the running one. */
    @Test
    public void theUpdateCheckFindsNoNewerVersion() throws Exception {
        MainActivity main = FromStart.mainScreen();
        String running = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // A one-element array lets the anonymous listener write the result, since a local String
        // could not be assigned from inside it.
        String[] result = new String[1];
        // Asks about the running version itself, so any reply other than alreadyLasted means the
        // check saw a newer version or failed.
        CheckVersionHelper.checkVersion(main, "movie", running, new CheckVersionHelper.UpdateListener() {
            @Override
            public void alreadyLasted() {
                result[0] = "latest";
            }

            @Override
            public void needUpdate(CheckVersionHelper.UpdateMode updateMode, UpdateInfo updateInfo) {
                // The version is kept in the result so that a failing assertion shows which
                // version was offered.
                result[0] = "update " + updateInfo.version;
            }

            @Override
            public void onError() {
                result[0] = "error";
            }
        });
        // The listener is called later, so the test polls until one of the three callbacks has
        // written the result.
        assertTrue(FromStart.waitFor(() -> result[0] != null));
        assertEquals("latest", result[0]);
    }

    @Test
    public void theUpgradePageOffersASkippedVersionAgain() {
        MainActivity main = FromStart.mainScreen();
        // A skipped version is stored before the link opens, and afterwards the key must hold the
        // empty string.
        MovieCacheSet.getDefault().putString("update_ignore_version", "9.9.0");
        Activity page = FromStart.open(main, "tbmovie://taobao.com/upgrade");
        // The upgrade link lands back on MainActivity rather than opening a separate page.
        assertTrue(page instanceof MainActivity);
        assertEquals("", MovieCacheSet.getDefault().getString("update_ignore_version"));
    }

    @Test
    public void theFirstStartOnlyTakesThePackagesDigest() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // runBlocking drives the suspend function updateApp to completion on this thread; the
        // lambda receives the scope and a continuation, and updateApp takes that continuation as
        // its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppUpdateHelper.Companion.getSingleton().updateApp(activity, continuation));

        // The installed package file is read whole and hashed with MD5 to get the value that
        // updateApp should have stored.
        byte[] apk = Files.readAllBytes(Paths.get(activity.getApplicationInfo().sourceDir));
        // %032x pads the hex string to 32 digits because BigInteger drops leading zeros; a digest
        // starting with byte 0x0f prints as 0f… rather than f….
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        assertEquals(md5, AppUpdateUtil.INSTANCE.getApkMd5(activity));
        // no update check yet: checks stay on for a later start
        assertTrue(AppUpdateUtil.INSTANCE.getEnabled());
    }
}
