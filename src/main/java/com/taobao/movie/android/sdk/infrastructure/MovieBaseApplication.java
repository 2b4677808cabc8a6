/*
 * Application base that stores itself in a static field when constructed and installs MultiDex
 * when the base context is attached. onCreate registers the network receiver and config, asks the
 * subclass whether this is the main process, and only in the main process runs the infrastructure,
 * primary, secondary and login init tasks in that order. In every process, AppEnvInitializer also
 * runs. In the main process, the current process name then decides the remaining work: push
 * startup when the name equals the package name, config re-init and handler restore when it equals
 * the ":channel" name.
 */
package com.taobao.movie.android.sdk.infrastructure;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.aliexpress.multidex.MultiDex;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.login.LoginInitTask;
import com.taobao.movie.android.sdk.infrastructure.monitor.InitMonitor;
import com.taobao.movie.android.sdk.infrastructure.monitor.InitMonitorPoint;
import com.taobao.movie.appinfo.NetWorkReceiver;
import com.taobao.movie.appinfo.util.CollectionUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.PreferenceUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import unnamed.AppEnvInitializer;
import unnamed.ConfigInitializer;
import unnamed.GlideTagHolder;
import unnamed.PrimaryInitTask;
import unnamed.PushLauncher;
import unnamed.SecondaryInitTask;

public abstract class MovieBaseApplication extends Application implements ApplicationHooks {
    public static transient volatile IpChange $ipChange;
    /**
     * Set in the constructor, so getApplication returns null until the framework has constructed
     * this class.
     */
    private static Application application;
    private Thread.UncaughtExceptionHandler defaultUncaughtHandler;
    public String currentProcessName;
    /**
     * Starts as true and is replaced in onCreate by isMainProcess(), so any code that reads it
     * before onCreate sees true.
     */
    public boolean mainProcess = true;
    public String packageName;
    public String channelName;

    public abstract boolean initOnLaunch(Context context, Bundle extras);

    public abstract boolean isMainProcess();

    public static Application getApplication() {
        IpChange ipChange = $ipChange;
        // When $ipChange holds an IpChange, each method here forwards its call and arguments to
        // ipc$dispatch and skips its own body; a null field fails the instanceof test, so the body
        // runs.
        if (ipChange instanceof IpChange) {
            return (Application) ipChange.ipc$dispatch("f.()Landroid/app/Application;", new Object[0]);
        }
        return application;
    }

    public static Application getInstance() {
        return getApplication();
    }

    public MovieBaseApplication() {
        application = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("attachBaseContext.(Landroid/content/Context;)V", new Object[]{this, base});
        } else {
            super.attachBaseContext(base);
            // Runs after super.attachBaseContext, so MultiDex is given a context that is already
            // attached.
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.()V", new Object[]{this});
            return;
        }
        // Loads AsyncTask early, on the main thread.
        try {
            // Any Throwable from loading the class is swallowed, so this step can never abort
            // startup.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }

        // Captured before super.onCreate and every init step, so initOrange later puts this
        // handler back and drops any default handler that those steps installed in between.
        defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();

        // Both calls share one try block: if registration throws, ConfigInitializer.init is
        // skipped here and the failure is reported under NETWORK_INIT.
        try {
            NetWorkReceiver.register(this);
            ConfigInitializer.init(this);
        } catch (Exception e) {
            InitMonitor.report(InitMonitorPoint.NETWORK_INIT, e);
        }

        // The subclass decides this, and every step below that is gated on mainProcess depends on
        // this single answer.
        mainProcess = isMainProcess();

        if (mainProcess) {
            try {
                InfrastructureInitTask initTask = new InfrastructureInitTask(this);
                initTask.execute();
            } catch (Exception e) {
                InitMonitor.report(InitMonitorPoint.INFRASTRUCTURE_INIT, e);

            }
        }


        try {
            // Runs in every process and is told whether this is the main one; a failure is
            // reported under ENV_INIT and startup continues.
            AppEnvInitializer.init(this, mainProcess);
        } catch (Exception e) {
            InitMonitor.report(InitMonitorPoint.ENV_INIT, e);
        }

        {
            // Null when no running process matches this pid; the checks below treat null as a
            // match for both branches.
            currentProcessName = getCurrentProcessName(this);
            packageName = getPackageName();
            // For the package "com.example.app" this gives "com.example.app:channel"; an empty or
            // null package name gives null.
            channelName = TextUtils.isEmpty(packageName) ? null : packageName + ":channel";

            if (mainProcess) {
                // These three tasks run only in the main process, in this order, and outside any
                // try block, so an exception from them is not reported to InitMonitor.
                new PrimaryInitTask(this).execute();
            }

            if (mainProcess) {
                new SecondaryInitTask(this).execute();
            }
            if (mainProcess) {
                new LoginInitTask(this).execute();
            }
        }


        if(mainProcess) {
            try {
                // Push starts only when the process name equals the package name or could not be
                // found; for example "com.example.app" qualifies, while "com.example.app:channel"
                // does not.
                if (TextUtils.isEmpty(currentProcessName) || TextUtils.equals(packageName, currentProcessName)) {
                    // important: Starts push service should in main process.
                    startPushService();
                    GlideTagHolder.setTagId(R.id.tag_glide);
                }
                // The config re-init runs in the ":channel" process or when the name is unknown;
                // with a null name, both this branch and the push branch run in the same process.
                if (TextUtils.isEmpty(currentProcessName) || TextUtils.equals(channelName, currentProcessName)) {
                    initOrange();
                }

            } catch (Exception e) {
                // Both branches share one try block, so an exception from push startup also skips
                // initOrange and is reported as PROCESS_SPECIFIC_INIT.
                InitMonitor.report(InitMonitorPoint.PROCESS_SPECIFIC_INIT, e);
                LogUtil.logException("MovieApplication", e);
            }
        }

    }

    public void startPushService() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
        } else {
            // Starts the push launcher singleton, then announces the start with a local broadcast,
            // which LocalBroadcastManager delivers only to receivers registered in this same
            // process.
            PushLauncher.getInstance().start();

            Intent intent = new Intent("com.alipay.mobile.client.STARTED");
            LocalBroadcastManager.getInstance(MovieBaseApplication.this).sendBroadcast(intent);
        }
    }

    public void initOrange() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.()V", new Object[]{this});
        } else {
            LogUtil.log("MovieApplication", "Init work Orange");
            // This is the second ConfigInitializer.init call in this process; the first ran near
            // the start of onCreate.
            ConfigInitializer.init(this);
            // Restores the handler captured at the start of onCreate.
            Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtHandler);
        }
    }

    @Override
    public void onUserLeaveHint() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("e.()V", new Object[]{this});
        } else {
            // Resyncs time and sets a persistent "user_leave_hint" flag to true; nothing in this
            // class clears the flag.
            TimeSyncer.sync(this);
            PreferenceUtil.getInstance().putBoolean("user_leave_hint", true);
        }
    }

    /**
     * Finds this process's name by matching its pid in ActivityManager's running-process list;
     * returns null when the list is empty or has no entry with this pid.
     */
    private String getCurrentProcessName(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("a.(Landroid/content/Context;)Ljava/lang/String;", new Object[]{this, context});
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (!CollectionUtil.isEmpty(mActivityManager.getRunningAppProcesses())) {
                for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
            return null;
        }
    }

}
