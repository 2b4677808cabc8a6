/*
 * Holds the monitoring components for the whole process and forwards activity lifecycle events to
 * registered jobs. ApmInitializer fills it in two steps. First, jobs are added through putJob.
 * Then init binds the reporter, config, device info collector and executor, using a default for
 * any left null, initializes the jobs already registered and subscribes to the application's
 * activity callbacks. From then on, each lifecycle callback goes to the jobs that implement the
 * matching per-event interface. The class name of the last created activity is kept as the current
 * page.
 */
package com.youku.arch.apm.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.arch.apm.core.evaluator.DeviceInfoCollector;
import com.youku.arch.apm.core.evaluator.DeviceInfoCollectorImpl;
import com.youku.arch.apm.core.net.ApmNetFetcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * 对外提供Api
 */
public enum APM implements Application.ActivityLifecycleCallbacks {
    instance;

    public static final  String TAG = "ykApm";

    /**
     * Written directly by ApmInitializer.setDebug; LogApmReporter and DeviceEvaluator log only
     * when it is true.
     */
    boolean debug = false;

    private Application application = null;

    private ApmConfig apmConfig;

    /**
     * Volatile because lifecycle callbacks write it on the main thread while other threads may
     * read it; holds "unKnow" until the first activity is created.
     */
    private volatile String currentActivityName = "unKnow";

    /**
     * Stays null unless the initializer supplies a fetcher; no default is created.
     */
    private ApmNetFetcher netFetcher;

    private DeviceInfoCollector deviceInfoCollector;

    private ApmAsyncExecutor asyncExecutor;

    private ApmReporter apmReporter;

    /**
     * Keyed by job type, so a second job of the same type replaces the first; dispatch order is
     * not guaranteed to follow registration order.
     */
    private final Map<ApmJob.Type, ApmJob> jobs = new ConcurrentHashMap<>();

    // ---------------- public ----------------
    public DeviceInfoCollector deviceInfoCollector() {
        return deviceInfoCollector;
    }

    /**
     * Creates a DefaultExecutor on first use if init has not bound one, so callers such as
     * DeviceEvaluator can schedule work even before initialization.
     */
    public ApmAsyncExecutor executor() {
        if (asyncExecutor == null) {
            this.asyncExecutor = new DefaultExecutor();
        }
        return asyncExecutor;
    }

    public ApmConfig getApmConfig() {
        return apmConfig;
    }

    public ApmReporter getApmReporter() {
        return apmReporter;
    }

    public Application getApplication() {
        return application;
    }

    public String getCurrentPage() {
        return currentActivityName;
    }

    public ApmJob getJob(ApmJob.Type type){
        return jobs.get(type);
    };

    /**
     * Must run after all putJob calls, because initJobs only initializes the jobs present at that
     * moment; a job added later still receives lifecycle events but never gets init.
     */
    void init(Application application,@NonNull ApmInitializer initializer){
        this.application = application;

        ApmReporter report = initializer.apmReporter;
        if (report == null) {
            this.apmReporter = new LogApmReporter();
        }else {
            this.apmReporter = report;
        }
        // config bind
        ApmConfig config = initializer.apmConfig;
        if (config == null) {
            this.apmConfig = new DefaultConfig();
        }else {
            this.apmConfig = config;
        }
        // DeviceInfoCollect bind
        DeviceInfoCollector dic = initializer.deviceInfoCollector;
        if (dic == null) {
            this.deviceInfoCollector = new DeviceInfoCollectorImpl();
        }else {
            this.deviceInfoCollector = dic;
        }
        // executor bind
        ApmAsyncExecutor executor = initializer.asyncExecutor;
        if (executor == null) {
            this.asyncExecutor = new DefaultExecutor();
        }else {
            this.asyncExecutor = executor;
        }
        // netFetcher bind
        ApmNetFetcher netFetcher = initializer.netFetcher;
        // Unlike the other components there is no fallback, so netFetcher() returns null when none
        // was bound.
        if(netFetcher !=null){
            this.netFetcher=netFetcher;
        }

        initJobs();

        // Registered last, so no callback reaches a job before every component and job has been
        // set up.
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isDebug() {
        return debug;
    }

    public ApmNetFetcher netFetcher() {
        return netFetcher;
    }


    // ---------------- unit ----------------
    private void initJobs(){
        for (ApmJob job : jobs.values()) {
            job.init(application);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Set before dispatch so that jobs reacting to creation already see it through
        // getCurrentPage; opening a.b.DetailActivity makes the current page "a.b.DetailActivity".
        currentActivityName = activity.getClass().getName();

        for (ApmJob job : jobs.values()) {
            if (job instanceof ApmOnActivityCreated){
                ((ApmOnActivityCreated)job).onActivityCreated(activity,savedInstanceState);
            }
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        for (ApmJob job : jobs.values()) {

            if (job instanceof ApmOnActivityPaused){
                ((ApmOnActivityPaused)job).onActivityPaused(activity);
            }
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {

        for (ApmJob job : jobs.values()) {
            if (job instanceof ApmOnActivityResumed){
                ((ApmOnActivityResumed)job).onActivityResumed(activity);
            }
        }
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    public void onActivityStarted(@NonNull Activity activity) {
        for (ApmJob job : jobs.values()) {
            if (job instanceof ApmOnActivityStarted){
                ((ApmOnActivityStarted)job).onActivityStarted(activity);
            }
        }
    }

    public void onActivityStopped(@NonNull Activity activity) {
        for (ApmJob job : jobs.values()) {
            if (job instanceof ApmOnActivityStopped){
                ((ApmOnActivityStopped)job).onActivityStopped(activity);
            }
        }
    }

    void putJob(ApmJob job){
        // A null job or one without a type is logged and dropped, since ConcurrentHashMap would
        // reject a null key.
        if (job == null || job.type() == null) {
            Log.e("APM", "type or job is empty");
            return;
        }
        jobs.put(job.type(),job);
    }

}
