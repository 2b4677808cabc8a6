/*
 * Sets up crash reporting and the monitoring adapter at app start, using values from MovieAppInfo.
 * initAliHa runs the whole sequence: an optional crash host switch, remote-log settings, crash
 * reporter setup through initMotu, and starting the adapter with the telescope plugin and the
 * config from createConfig. It then runs UT init when asked, then the AUS task, and finally
 * removes four plugins from the adapter. UTIniterTask.useCustomHost is the shared switch that both
 * createConfig and initAliHa read. updateUserNick only forwards a nickname to the adapter.
 */
package com.taobao.movie.android.inittask.alihatask;

import android.app.Application;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.inittask.austask.AusInitTask;
import com.taobao.movie.android.inittask.uttask.UTIniterTask;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AlihaInitHelper {

    /**
     * Checked at the start of every method here. When AndroidInstantRuntime.support accepts it for
     * the method's key, the call goes to ipc$dispatch and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Builds a new AliHaConfig on each call. App key, channel, version and application come from
     * MovieAppInfo, while context is the application passed in.
     */
    public static AliHaConfig createConfig(Application application) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1542162706")) {
            return (AliHaConfig) ipChange.ipc$dispatch("-1542162706", new Object[]{application});
        }
        // The crash host is switched here as well as in initAliHa, so a caller that only builds a
        // config still gets the custom host when the flag is set.
        if (UTIniterTask.useCustomHost) {
            MotuCrashReporter.getInstance().changeHost("crashlog.example");
        }
        AliHaConfig aliHaConfig = new AliHaConfig();
        aliHaConfig.isAliyunos = Boolean.FALSE;
        aliHaConfig.appKey = MovieAppInfo.getInstance().getAppKey();
        aliHaConfig.channel = MovieAppInfo.getInstance().getChannel();
        aliHaConfig.appVersion = MovieAppInfo.getInstance().getAppVersion();
        aliHaConfig.application = MovieAppInfo.getInstance().getApplication();
        aliHaConfig.context = application;
        return aliHaConfig;
    }

    public static void initAliHa(Application application, boolean initUt) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-119911204")) {
            ipChange.ipc$dispatch("-119911204", new Object[]{application, Boolean.valueOf(initUt)});
            return;
        }
        if (UTIniterTask.useCustomHost) {
            MotuCrashReporter.getInstance().changeHost("crashlog.example");
        }
        // These three remote-log settings are applied before the adapter is started further down.
        AliHaAdapter.getInstance().tLogService.changeRemoteDebugOssBucket("motu-debug-log");
        AliHaAdapter.getInstance().tLogService.changeAccsServiceId("ha-remote-debug");
        AliHaAdapter.getInstance().tLogService.changeRasPublishKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjwhYMW2ZFAAb8Q6j9LHyiFGzPqlTxplKhDtBAZxUbh9zykQjnaS+Qh2ADiCy9r+e9cogcSf9ih1QAGF4aBv62lgg+H4We5KunQMavVjTMSJ52O/PX1pJMUB5Vc27LxrdxtrhEKX7P2NJFAM544nWrzJpU9KD05biGrvMFFZTOZQIDAQAB");
        // The crash reporter is configured and enabled before startWithPlugin runs.
        initMotu(application);
        AliHaAdapter.getInstance().startWithPlugin(createConfig(application), Plugin.telescope);
        // UT init is optional, while the AUS init below runs in either case.
        if (initUt) {
            new UTIniterTask().init(application);
        }
        new AusInitTask().init(application);
        // The plugins are removed only after UT and AUS init have run.
        AliHaAdapter.getInstance().removePugin(Plugin.crashreporter);
        AliHaAdapter.getInstance().removePugin(Plugin.telescope);
        AliHaAdapter.getInstance().removePugin(Plugin.onlineMonitor);
        AliHaAdapter.getInstance().removePugin(Plugin.ut);
    }

    private static void initMotu(Application application) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "507128164")) {
            ipChange.ipc$dispatch("507128164", new Object[]{application});
            return;
        }
        // Turns on debug mode, dumps of the system, radio and event logs, ANR catching limited to
        // the main thread, and dumps of all threads, and turns deduplication off.
        ReporterConfigure reporterConfigure = new ReporterConfigure();
        reporterConfigure.setEnableDebug(true);
        reporterConfigure.setEnableDumpSysLog(true);
        reporterConfigure.setEnableDumpRadioLog(true);
        reporterConfigure.setEnableDumpEventsLog(true);
        reporterConfigure.setEnableCatchANRException(true);
        reporterConfigure.setEnableANRMainThreadOnly(true);
        reporterConfigure.setEnableDumpAllThread(true);
        reporterConfigure.enableDeduplication = false;
        reporterConfigure.adashxServerHost = "crashlog.example";
        // The reporter gets the app key with "@android" appended as its first id and the bare key
        // as its second; for example, key "123" gives "123@android" and "123".
        final String appKey = MovieAppInfo.getInstance().getAppKey();
        // A failure in enable is only printed, and registerLifeCallbacks still runs afterward.
        try {
            MotuCrashReporter.getInstance().enable(application, appKey + "@android", appKey, MovieAppInfo.getInstance().getAppVersion(), MovieAppInfo.getInstance().getChannel(), null, reporterConfigure);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MotuCrashReporter.getInstance().registerLifeCallbacks(application);
    }

    /**
     * Passes the nickname to the adapter unchanged.
     */
    public static void updateUserNick(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "757598474")) {
            ipChange.ipc$dispatch("757598474", new Object[]{str});
        } else {
            AliHaAdapter.getInstance().updateUserNick(str);
        }
    }
}
