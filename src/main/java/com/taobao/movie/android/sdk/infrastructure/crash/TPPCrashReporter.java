/*
 * Configures the crash reporting library at startup and lets the user nick be updated afterwards.
 * init turns on log dumps, all-thread dumps and ANR capture limited to the main thread. It ties
 * debug mode to the app's debug flag and disables deduplication.
 */
package com.taobao.movie.android.sdk.infrastructure.crash;

import android.app.Application;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.taobao.login4android.Login;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * wrap crash analysis sdk
 */
public class TPPCrashReporter {


    public static void init(Application application) {
        ReporterConfigure configure = new ReporterConfigure();
        configure.setEnableDebug(MovieAppInfo.getInstance().isDebug());
        configure.setEnableDumpSysLog(true);
        configure.setEnableDumpRadioLog(true);
        configure.setEnableDumpEventsLog(true);
        configure.setEnableCatchANRException(true);
        configure.setEnableANRMainThreadOnly(true);
        configure.setEnableDumpAllThread(true);
        configure.enableDeduplication = false;
        // The app id is the app key with "@android" appended; the nick is read from Login at this
        // moment, so a later login needs setUserNick.
        MotuCrashReporter.getInstance().enable(application, MovieAppInfo.getInstance().getAppKey() + "@android",
                MovieAppInfo.getInstance().getAppKey(), MovieAppInfo.getInstance().getAppVersion(), MovieAppInfo.getInstance().getChannel(),
                Login.getNick(), configure);
    }

    public static void setUserNick(String str) {
        MotuCrashReporter.getInstance().setUserNick(str);
    }
}
