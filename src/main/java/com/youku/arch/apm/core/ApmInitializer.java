/*
 * Collects optional components through chained bind calls and hands them to the APM singleton when
 * init runs, after which the device evaluator loads its stored level. putJobs and setDebug act on
 * the singleton at once rather than at init, so jobs must be put before init to be initialized.
 * APM.init replaces any unbound component with a default, except the network fetcher.
 */
package com.youku.arch.apm.core;

import android.app.Application;

import androidx.annotation.Keep;

import com.youku.arch.apm.core.evaluator.DeviceEvaluator;
import com.youku.arch.apm.core.evaluator.DeviceInfoCollector;
import com.youku.arch.apm.core.net.ApmNetFetcher;

/**
 * ApmInitializer
 */
@Keep
public class  ApmInitializer {

    ApmReporter apmReporter;

    ApmAsyncExecutor asyncExecutor;

    DeviceInfoCollector deviceInfoCollector;

    ApmNetFetcher netFetcher;

    ApmConfig apmConfig;

    public ApmInitializer bindAsyncExecutor(ApmAsyncExecutor executor) {

        this.asyncExecutor = executor;

        return this;
    }

    public ApmInitializer bindConfig(ApmConfig config) {
        this.apmConfig = config;
        return this;
    }

    public ApmInitializer bindDeviceInfoCollector(DeviceInfoCollector infoCollector) {

        deviceInfoCollector = infoCollector;

        return this;
    }

    public ApmInitializer bindNetFetcher(ApmNetFetcher fetcher) {
        this.netFetcher = fetcher;

        return this;
    }

    public ApmInitializer bindReport(ApmReporter report) {
        this.apmReporter = report;

        return this;
    }

    public void init(Application application) {
        // APM setup runs before the evaluator reads its stored level, and both finish
        // synchronously on the calling thread.
        APM.instance.init(application, this);
        //设备评级信息收集初始化
        DeviceEvaluator.instance.init();
    }

    public ApmInitializer putJobs(ApmJob... job) {

        // A null varargs array is ignored; APM.putJob filters null entries, and a later job with
        // an existing type replaces the earlier one.
        if (job != null) {
            for (ApmJob temp : job) {
                APM.instance.putJob(temp);
            }
        }

        return this;
    }

    public ApmInitializer setDebug(boolean isDebug) {
        APM.instance.debug = isDebug;
        return this;
    }


}
