/*
 * Sets up user tracking and monitoring at startup. Hosts are set on the crash reporter and on
 * UTTeamWork. UTAnalytics is then given an application adapter that supplies the version, channel
 * and request signing. After that UT4Aplus starts, and the YY monitor agent is set up with
 * MoMonitorPointListener as its release listener. cacheUtHostFlag separately stores in
 * LaunchCacheSet whether a host string was empty.
 */
package com.taobao.movie.android.inittask.uttask;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.LogUtil;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.ut.UT4Aplus;
import com.alibaba.yymidservice.appmonitor.base.YYMonitorAgent;
import com.taobao.movie.android.utils.LaunchCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.mini.IUTApplication;
import com.ut.mini.UTAnalytics;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;
import com.ut.mini.internal.UTTeamWork;
import unnamed.MovieSdk;

public class UTIniterTask {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Whether the crash reporter reports to the custom host (AlihaInitHelper reads it). Nothing in
     * this tree sets it, so the default hosts stay.
     */
    public static boolean useCustomHost;

    /**
     * Stores true under "key_ut_host" when the host is null or empty, and false otherwise.
     * Example: "" stores true, while "stats.example" stores false.
     */
    public static void cacheUtHostFlag(String host) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{host});
            return;
        }
        boolean isEmpty = TextUtils.isEmpty(host);
        LaunchCacheSet instance = LaunchCacheSet.getInstance();
        if (isEmpty) {
            instance.putBoolean("key_ut_host", true);
        } else {
            instance.putBoolean("key_ut_host", false);
        }
    }

    public void initUt(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, application});
            return;
        }
        // This runs before the UT hosts are set, even when a handler for id "2" replaces them.
        MotuCrashReporter.getInstance().changeHost("h-stats.example");
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "2")) {
            surgeon2.surgeon$dispatch("2", new Object[]{application});
        } else {
            // The IPv6 and IPv4 Tnet hosts both use port 443; the HTTPS host reuses the crash
            // reporter's host.
            UTTeamWork.getInstance().setHostPort4TnetIpv6(application, "v6-stats.example", 443);
            UTTeamWork.getInstance().setHostPort4Tnet(application, "stats.example", 443);
            UTTeamWork.getInstance().setHost4Https(application, "h-stats.example");
        }
        // Automatic page tracking is turned off before the application adapter is registered.
        UTAnalytics.getInstance().turnOffAutoPageTrack();
        // UTAnalytics calls back into this adapter for the version, channel and signing. It reads
        // MovieAppInfo at each call, so values set later are still seen.
        UTAnalytics.getInstance().setAppApplicationInstance(application, new IUTApplication() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public String getUTAppVersion() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
                }
                return MovieAppInfo.getInstance().getAppVersion();
            }

            @Override
            public String getUTChannel() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
                }
                return MovieAppInfo.getInstance().getChannel();
            }

            @Override
            public IUTRequestAuthentication getUTRequestAuthInstance() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return (IUTRequestAuthentication) surgeon.surgeon$dispatch("3", new Object[]{this});
                }
                return new UTSecuritySDKRequestAuthentication(MovieAppInfo.getInstance().getAppKey());
            }

            @Override
            public boolean isUTCrashHandlerDisable() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "7")) {
                    return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
                }
                // Reports UT's own crash handler as disabled, so the crash listener below, which
                // is null, is not needed.
                return true;
            }

            @Override
            public boolean isUTLogEnable() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
                }
                return false;
            }

            @Override
            public boolean isAliyunOsSystem() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
                }
                return false;
            }

            @Override
            public IUTCrashCaughtListner getUTCrashCraughtListener() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    return (IUTCrashCaughtListner) surgeon.surgeon$dispatch("6", new Object[]{this});
                }
                return null;
            }
        });
        try {
            // A failure here is swallowed, so the monitor agent setup still runs.
            UT4Aplus.init(application);
        } catch (Exception ignored) {
        }
        try {
            YYMonitorAgent monitorAgent = YYMonitorAgent.a;
            // Configures the agent before its app tag and release listener are set.
            monitorAgent.c("4", "tppMovie", "tppMoviePoint");
            monitorAgent.e(MovieSdk.getInstance().getAppTag());
            monitorAgent.d(new MoMonitorPointListener());
        } catch (Exception e) {
            // This LogUtil is the crash reporter's logger, not the app's LogUtil.
            LogUtil.e("UTInitTask", e);
        }
    }

    /** The same as initUt. */
    public void init(Application application) {
        initUt(application);
    }
}
