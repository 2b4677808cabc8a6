/*
 * Sets up analytics tracking and crash reporting for the application. initUt points the crash
 * reporter and the UTTeamWork transport at fixed tracking hosts and turns off automatic page
 * tracking. It then registers an IUTApplication that takes version, channel and request signing
 * from MovieAppInfo, and finally initializes UT4Aplus and the ScreenMonitor reporter, each in its
 * own try block. updateUtHostFlag separately records in PrivacyPrefs whether a host value was
 * given. Each method defers to the ISurgeon hook when that hook supports the method's slot.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.LogUtil;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.ut.UT4Aplus;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.mini.IUTApplication;
import com.ut.mini.UTAnalytics;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;
import com.ut.mini.internal.UTTeamWork;

public class UtAnalyticsInitializer {
    private static transient ISurgeon $surgeonFlag;

    public static void updateUtHostFlag(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{str});
            return;
        }
        // A null or empty string stores true under key_ut_host and any other text stores false;
        // the string itself is not saved.
        if (TextUtils.isEmpty(str)) {
            PrivacyPrefs.getInstance().putBoolean("key_ut_host", true);
        } else {
            PrivacyPrefs.getInstance().putBoolean("key_ut_host", false);
        }
    }

    public void initUt(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, application});
            return;
        }
        // This line sits outside the slot 2 branch, so the crash reporter host is set even when a
        // patch replaces the UT host setup.
        MotuCrashReporter.getInstance().changeHost("h-adashx.ut.tracker.example");
        ISurgeon surgeon2 = $surgeonFlag;
        // A patch on slot "2" replaces the UT host setup below
        if (InstrumentAPI.support(surgeon2, "2")) {
            surgeon2.surgeon$dispatch("2", new Object[]{application});
        } else {
            // The IPv6 and IPv4 tnet endpoints both use port 443, and HTTPS is given its own host.
            UTTeamWork.getInstance().setHostPort4TnetIpv6(application, "v6-adashx.ut.tracker.example", 443);
            UTTeamWork.getInstance().setHostPort4Tnet(application, "adashx.ut.tracker.example", 443);
            UTTeamWork.getInstance().setHost4Https(application, "h-adashx.ut.tracker.example");
        }
        // With automatic page tracking off, pages are recorded only through explicit tracking
        // calls.
        UTAnalytics.getInstance().turnOffAutoPageTrack();
        // When no patch is present, the callbacks report no Aliyun OS, UT logging off, the crash
        // handler disabled and no crash listener, and they read version, channel and app key from
        // MovieAppInfo.
        UTAnalytics.getInstance().setAppApplicationInstance(application, new IUTApplication() {
            // The anonymous class has its own hook, separate from the outer class's, so its slot
            // numbers form their own set.
            private static transient ISurgeon $surgeonFlag;

            @Override // com.ut.mini.IUTApplication
            public boolean isAliyunOsSystem() {
                ISurgeon surgeon3 = $surgeonFlag;
                return InstrumentAPI.support(surgeon3, "5") ? ((Boolean) surgeon3.surgeon$dispatch("5", new Object[]{this})).booleanValue() : false;
            }

            @Override // com.ut.mini.IUTApplication
            public boolean isUTLogEnable() {
                ISurgeon surgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon3, "4")) {
                    return ((Boolean) surgeon3.surgeon$dispatch("4", new Object[]{this})).booleanValue();
                }
                return false;
            }

            @Override // com.ut.mini.IUTApplication
            public String getUTAppVersion() {
                ISurgeon surgeon3 = $surgeonFlag;
                return InstrumentAPI.support(surgeon3, "1") ? (String) surgeon3.surgeon$dispatch("1", new Object[]{this}) : MovieAppInfo.getInstance().getProductVersion();
            }

            @Override // com.ut.mini.IUTApplication
            public String getUTChannel() {
                ISurgeon surgeon3 = $surgeonFlag;
                return InstrumentAPI.support(surgeon3, "2") ? (String) surgeon3.surgeon$dispatch("2", new Object[]{this}) : MovieAppInfo.getInstance().getChannel();
            }

            @Override // com.ut.mini.IUTApplication
            public IUTRequestAuthentication getUTRequestAuthInstance() {
                ISurgeon surgeon3 = $surgeonFlag;
                // A new UTSecuritySDKRequestAuthentication is built from the app key on every
                // call.
                return InstrumentAPI.support(surgeon3, "3") ? (IUTRequestAuthentication) surgeon3.surgeon$dispatch("3", new Object[]{this}) : new UTSecuritySDKRequestAuthentication(MovieAppInfo.getInstance().getAppKey());
            }

            @Override // com.ut.mini.IUTApplication
            public IUTCrashCaughtListner getUTCrashCraughtListener() {
                ISurgeon surgeon3 = $surgeonFlag;
                return InstrumentAPI.support(surgeon3, "6") ? (IUTCrashCaughtListner) surgeon3.surgeon$dispatch("6", new Object[]{this}) : null;
            }

            @Override // com.ut.mini.IUTApplication
            public boolean isUTCrashHandlerDisable() {
                ISurgeon surgeon3 = $surgeonFlag;
                // The default of true reports the UT crash handler as disabled.
                return InstrumentAPI.support(surgeon3, "7") ? ((Boolean) surgeon3.surgeon$dispatch("7", new Object[]{this})).booleanValue() : true;
            }
        });
        try {
            // Any exception from UT4Aplus.init is swallowed, so the ScreenMonitor setup below
            // still runs.
            UT4Aplus.init(application);
        } catch (Exception unused) {
        }
        try {
            ScreenMonitor screenMonitor = ScreenMonitor.INSTANCE;
            screenMonitor.report("4", "tppMovie", "tppMoviePoint");
            screenMonitor.setTag(MovieSdk.getInstance().getAppTag());
            screenMonitor.setListener(new MonitorPointLogger());
        } catch (Exception e) {
            // Failures here are logged under the UTInitTask tag, unlike the silent catch above.
            LogUtil.e("UTInitTask", e);
        }
    }
}
