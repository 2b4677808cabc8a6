/*
 * Extends the base application's startup with launch timing, privacy-gated setup, exit handling,
 * page routing and three device-info tracking events. Every method first asks InstrumentAPI
 * whether the ISurgeon in $surgeonFlag supports that method's key; if it does, the call and its
 * arguments go to surgeon$dispatch and the local body is skipped. Most of the real work is handed
 * to the ApplicationInitHelp singleton. The base class's onCreate calls back into the
 * initSendService, initMain and initPush overrides defined here.
 */
package com.taobao.movie.android.app.home;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.login4android.Login;
import com.taobao.movie.android.app.home.init.PrivacyDoubleListDelegate;
import com.taobao.movie.damai.utils.TPPDMTickletUtils;
import com.ut.mini.extend.UTExtendSwitch;

import unnamed.AppInitializer;
import unnamed.AppLaunchTimes;
import unnamed.CrashBandageLoader;
import unnamed.LoginManager;
import unnamed.UtTracker;

public class MovieApplication extends MovieBaseApplication {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "MovieApplication";
    /**
     * Wall-clock milliseconds at the start of attachBaseContext, taken before any initialization
     * in that method.
     */
    public long sStartTime;

    @Override
    protected void attachBaseContext(Context base) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, base});
            return;
        }
        // The timestamps are taken before initGlobalComponents and the base attach, so the
        // recorded launch start includes their cost. launchUptime comes from uptimeMillis, which
        // wall-clock changes do not affect.
        this.sStartTime = System.currentTimeMillis();
        AppLaunchTimes.launchUptime = SystemClock.uptimeMillis();
        AppLaunchTimes.launchTime = System.currentTimeMillis();
        AppInitializer.initGlobalComponents(this);
        super.attachBaseContext(base);
        // MovieSdk needs the attached context, so it is set up only after the base attach.
        AppInitializer.init(this);
        // Receives the base context itself and runs only after the base attach has completed.
        CrashBandageLoader.INSTANCE.loadConfig(base);
    }

    @Override
    public void exit() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // super.exit uninitializes TimeSyncer and stores user_leave_hint = true before the
        // helper's own exit work runs.
        super.exit();
        ApplicationInitHelp.getInstance().doExit();
    }

    @Override
    public boolean isPrivacyDialogOpen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            // A dispatched result is unboxed, so it must be a non-null Boolean or this line
            // throws.
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return ApplicationInitHelp.getInstance().isPrivacyDialogOpen(this);
    }

    @Override
    public void onCreate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // super.onCreate runs first. It sets packageName and caches the privacy flag, and when
        // that flag is true it may call back initSendService, initMain and initPush below.
        super.onCreate();
        ApplicationInitHelp.getInstance().initUTManagerConfig();
        // The flag is read again here rather than taken from the base field. With it false, only
        // the UT config, the UT switches, the logger, and doInitApplicationOnCreate run in this
        // method.
        boolean isPrivacyDialogOpen = isPrivacyDialogOpen();
        if (isPrivacyDialogOpen) {
            PrivacyDoubleListDelegate.INSTANCE.init();
            ApplicationInitHelp.getInstance().initBootstrap(this);
            ApplicationInitHelp.getInstance().doApplyPatch(this);
        }
        // These three switches turn off phone-type, SIM-operator and IPv6 detection whatever the
        // privacy flag says.
        UTExtendSwitch.bGetPhoneType = false;
        UTExtendSwitch.bGetSimOperator = false;
        UTExtendSwitch.bDetectIpv6 = false;
        LoginManager.getInstance().setLogger();
        ApplicationInitHelp.getInstance().doInitApplicationOnCreate(this);
        if (isPrivacyDialogOpen) {
            ApplicationInitHelp.getInstance().initPrivacyDoubleList(this);
            ApplicationInitHelp.getInstance().initShare(this);
            ApplicationInitHelp.getInstance().initTppFilterBridge();
            TPPDMTickletUtils.INSTANCE.refreshTicketListCache();
        }
    }

    @Override
    protected void initMain() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Registration comes first because super.initMain sends a STARTED local broadcast, and
        // LocalBroadcastManager keeps no sticky copy for receivers that register later.
        ApplicationInitHelp.getInstance().registerFrameworkStartedReceiver(this);
        super.initMain();
        ApplicationInitHelp.getInstance().doApplicationInitMain(this);
    }

    @Override
    public void initPush() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.initPush();
    }

    public void initLater() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        ApplicationInitHelp.getInstance().initLater(this);
    }

    @Override
    public void initSendService() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The base onCreate sets packageName before it calls this method, so a call made earlier
        // would pass null.
        ApplicationInitHelp.getInstance().initSendService(this, this.packageName);
    }

    @Override
    public boolean navigitorStartPage(Context context, Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, context, bundle})).booleanValue();
        }
        // Goes through startPage, so when this key is not dispatched, startPage's own key can
        // still redirect the call.
        return startPage(context, bundle);
    }

    @Override
    public boolean startPage(Context context, Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, context, bundle})).booleanValue();
        }
        return ApplicationInitHelp.getInstance().startPage(context, bundle);
    }

    @Override
    public void utMacAddress() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (!PrivacyDoubleListDelegate.INSTANCE.isReportDisabled()) {
            UtTracker.instance.newUpdateBuilder().setPageName("page_device").setArg1("mac").addProperty("havanaid", Login.getUserId()).send();
        }
    }

    @Override
    public void utOSModel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        } else if (!PrivacyDoubleListDelegate.INSTANCE.isReportDisabled()) {
            UtTracker.instance.newUpdateBuilder().setPageName("page_device").setArg1("model").addProperty("havanaid", Login.getUserId()).send();
        }
    }

    @Override
    public void utOSVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (!PrivacyDoubleListDelegate.INSTANCE.isReportDisabled()) {
            UtTracker.instance.newUpdateBuilder().setPageName("page_device").setArg1("osversion").addProperty("havanaid", Login.getUserId()).send();
        }
    }
}
