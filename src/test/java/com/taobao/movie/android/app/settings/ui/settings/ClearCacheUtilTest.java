/*
 * Checks ClearCacheUtil's size text against fixed byte counts. It then writes two 1 KB files, one
 * of them in a subfolder, into the application cache directory and reads the total. Finally it
 * clears the cache and polls until the completion callback has run. The cornerstone, app entry and
 * app info singletons are set up before the first cache call.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;

/** Settings, clear the cache: the size shown in 1024 steps, and clearing empties the cache folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearCacheUtilTest {

    @Test
    public void sizesAreShownInTheLargestUnitWithOneDecimalRoundedHalfUp() {
        // 1000 bytes is below one 1024 step, so it shows as 0KB, not in bytes; 1536 / 1024 = 1.5.
        assertEquals("0KB", ClearCacheUtil.formatSize(1000));
        assertEquals("1.5KB", ClearCacheUtil.formatSize(1536));
        // 5.25 rounds half up to 5.3 at one decimal; an exact 2 GB keeps its trailing .0.
        assertEquals("5.3MB", ClearCacheUtil.formatSize(5.25 * 1024 * 1024));
        assertEquals("2.0GB", ClearCacheUtil.formatSize(2.0 * 1024 * 1024 * 1024));
    }

    private static void write(File file, int bytes) throws IOException {
        // Creates the img subfolder so the nested file can be written and counted.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void theCacheFolderTreeIsCountedAndClearedButKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        File cache = app.getCacheDir();
        write(new File(cache, "img/a.jpg"), 1024);
        write(new File(cache, "b.json"), 1024);
        // 1024 + 1024 = 2048 bytes, and 2048 / 1024 = 2.0KB, so the file in the subfolder is
        // counted too.
        assertEquals("2.0KB", ClearCacheUtil.getCacheSize());

        AtomicBoolean ended = new AtomicBoolean();
        ClearCacheUtil.clearCache(() -> ended.set(true));
        long end = System.currentTimeMillis() + 30000;
        // Between checks the main looper is idled so a callback posted to it can run; the 30 s
        // limit turns a hang into a failed assertion.
        while (!ended.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(ended.get());
        assertFalse(new File(cache, "img").exists());
        // The cleared tree loses its subfolder, but the cache directory itself must still exist.
        assertTrue(cache.isDirectory());
        assertEquals("0KB", ClearCacheUtil.getCacheSize());
    }
}
