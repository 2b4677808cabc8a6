package com.taobao.movie.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.taobao.movie.android.app.home.launch.TppDataBoardDelegateX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's start (MovieBaseApplication.onCreate) hands itself to GlobalAppUtil, as to unnamed.ApplicationHolder:
 * the readers under that name (installed-app checks, the files/cache paths, the data-board start job) see the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalAppUtilTest {
    @Test
    public void theStartedAppIsWhatGlobalAppUtilsReadersUse() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, GlobalAppUtil.getApplication());

        // installed-app checks (the ticket refund's Alipay branch, the Youku jump)
        assertFalse(ApplicationUtil.isAlipayInstalled());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        assertTrue(ApplicationUtil.isAlipayInstalled());

        assertEquals(new File(app.getFilesDir(), "x.json"), FileUtil.getFilesFile("x.json"));
        assertEquals(new File(app.getCacheDir(), "y.png"), FileUtil.getCacheFile("y.png"));

        new TppDataBoardDelegateX(app).initDataBoard(); // threw NullPointerException (no app)
    }
}
