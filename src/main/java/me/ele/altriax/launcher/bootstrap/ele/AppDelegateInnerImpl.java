/*
 * Turns lifecycle callbacks into calls on the static delegate fields of DelegateRuntime. bindApp
 * stores the app and its item. onMain runs its fixed job list in source order, and onCreate runs
 * one job and then queues the idle list on the calling thread's looper. Every job goes through
 * run, which skips a null delegate and catches any Throwable. The idle list runs at most once per
 * instance, because idleScheduled is never cleared and the idle handler removes itself after its
 * first call.
 */
package me.ele.altriax.launcher.bootstrap.ele;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import androidx.annotation.NonNull;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.bootstrap.AppDelegateInner;
import unnamed.ItemInfo;

/**
 * Runs the start-up jobs that the app registered in DelegateRuntime, one after another, in the
 * order of the app's job graph (TppGenerator): the launch chain on onMain, the A/B test on
 * onCreate, and the idle jobs once the main thread first goes idle. A delegate that is not set is
 * skipped; a job that throws is logged and the next one runs.
 */
public class AppDelegateInnerImpl implements AppDelegateInner {

    /**
     * Tag of the failure lines written by run.
     */
    private static final String TAG = "AltriaX";

    private Application application;

    private ItemInfo appItem;

    private String firstActivityFilter;

    /**
     * Set by the first scheduleIdle call that finds a looper and never reset, so later onCreate
     * calls add no second idle handler.
     */
    private boolean idleScheduled;

    @Override
    public void bindApp(Application app, ItemInfo appItem) {
        this.application = app;
        this.appItem = appItem;
    }

    @Override
    public void attachBaseContext(Context context) {
    }

    @Override
    public void onAppSecurityGuard() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onMain() {
        // The delegate field is passed apart from the lambda so run can skip the job when it is
        // null; the lambda reads the field again only when run invokes it.
        run("TppInitPatch", () -> DelegateRuntime.patchDelegate.initPatch(), DelegateRuntime.patchDelegate);
        run("TppInitPreSharedPreferenceAsync", () -> DelegateRuntime.mFrontDelegate.initPreSharedPreferenceAsync(), DelegateRuntime.mFrontDelegate);
        run("TppInitSecurity", () -> DelegateRuntime.securityDelegate.initSecurity(), DelegateRuntime.securityDelegate);
        run("TppInitApm", () -> DelegateRuntime.apmDelegate.initApm(), DelegateRuntime.apmDelegate);
        run("TppInitMtopSdk", () -> DelegateRuntime.mtopSdkDelegate.initMtopSdk(), DelegateRuntime.mtopSdkDelegate);
        run("TppInitOrange", () -> DelegateRuntime.orangeDelegate.initOrange(), DelegateRuntime.orangeDelegate);
        run("TppInitLoginSdk", () -> DelegateRuntime.loginSdkDelegate.initLoginSdk(), DelegateRuntime.loginSdkDelegate);
        run("TppInitMtopMonitor", () -> DelegateRuntime.mtopMonitorDelegate.initMtopMonitor(), DelegateRuntime.mtopMonitorDelegate);
        run("TppInitOrangePre", () -> DelegateRuntime.orangePreDelegate.initOrangePre(), DelegateRuntime.orangePreDelegate);
        run("TppInitLocation", () -> DelegateRuntime.locationDelegate.initLocation(), DelegateRuntime.locationDelegate);
        run("TppInitUt", () -> DelegateRuntime.utDelegate.initUt(), DelegateRuntime.utDelegate);
        run("TppInitAsync", () -> DelegateRuntime.asyncDelegate.initAsync(), DelegateRuntime.asyncDelegate);
        run("TppInitCrashReporter", () -> DelegateRuntime.crashReporterDelegate.initCrashReporter(), DelegateRuntime.crashReporterDelegate);
        run("TppInitAus", () -> DelegateRuntime.ausDelegate.initAus(), DelegateRuntime.ausDelegate);
        run("TppInitSolid", () -> DelegateRuntime.solidDelegate.initSolid(), DelegateRuntime.solidDelegate);
        run("TppInitGaiax", () -> DelegateRuntime.gaiaxDelegate.initGaiax(), DelegateRuntime.gaiaxDelegate);
    }

    @Override
    public void onCreate() {
        // Runs before the idle handler is added, so the A/B test job always comes ahead of every
        // idle job.
        run("TppInitABTest", () -> DelegateRuntime.abTestDelegate.initABTest(), DelegateRuntime.abTestDelegate);
        scheduleIdle();
    }

    @Override
    public void onSchemaWaked() {
    }

    @Override
    public void onSchemaWebWaked() {
    }

    @Override
    public void setFirstActivityFilter(@NonNull String name) {
        this.firstActivityFilter = name;
    }

    private void scheduleIdle() {
        // myLooper is null on a thread without a looper; then nothing is queued and idleScheduled
        // stays false, so a later call from a looper thread can still schedule.
        Looper looper = Looper.myLooper();
        if (idleScheduled || looper == null) {
            return;
        }
        idleScheduled = true;
        looper.getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Called on the looper's own thread once its message queue has nothing left to
                // handle.
                runIdleJobs();
                // Returning false removes the handler after this first call, so the idle list runs
                // once.
                return false;
            }
        });
    }

    private void runIdleJobs() {
        run("TppInitAccsPre", () -> DelegateRuntime.accsPreDelegate.initAccsPre(), DelegateRuntime.accsPreDelegate);
        run("TppInitAccs", () -> DelegateRuntime.accsDelegate.initAccs(), DelegateRuntime.accsDelegate);
        run("TppInitAgoo", () -> DelegateRuntime.agooDelegate.initAgoo(), DelegateRuntime.agooDelegate);
        run("TppInitDataBoard", () -> DelegateRuntime.dataBoardDelegate.initDataBoard(), DelegateRuntime.dataBoardDelegate);
        run("TppInitVideoCache", () -> DelegateRuntime.videoCacheDelegate.initVideoCache(), DelegateRuntime.videoCacheDelegate);
        run("TppIdle", () -> DelegateRuntime.idleDelegate.idle(), DelegateRuntime.idleDelegate);
        run("TppInitAliFlutter", () -> DelegateRuntime.aliFlutterDelegate.initAliFlutter(), DelegateRuntime.aliFlutterDelegate);
    }

    /**
     * Catching Throwable, not only Exception, means errors also end just the current job; the job
     * name goes into the log line to show which one failed.
     */
    private void run(String job, Runnable body, Object delegate) {
        if (delegate == null) {
            return;
        }
        try {
            body.run();
        } catch (Throwable th) {
            Log.e(TAG, "job " + job + " failed", th);
        }
    }
}
