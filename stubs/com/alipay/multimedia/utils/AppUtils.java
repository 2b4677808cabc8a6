// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.utils;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Context getApplication() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
