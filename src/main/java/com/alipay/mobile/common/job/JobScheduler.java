package com.alipay.mobile.common.job;

import android.os.Bundle;

/**
 * The common job scheduler: dynamic jobs (a Runnable class at a time) and the static daily jobs of
 * JobRegistry. JobSchedulerImpl does the work; getInstance gives the one instance.
 */
public abstract class JobScheduler {

    private static JobScheduler instance;

    public static synchronized JobScheduler getInstance() {
        if (instance == null) {
            instance = new JobSchedulerImpl();
        }
        return instance;
    }

    public abstract void init();

    public abstract void schedule(int jobId, String runnableClassName, long timeInMillis);

    abstract void scheduleStatic(JobInfo jobInfo);

    abstract JobInfo getPendingJob(int jobId);

    abstract void tryTriggerDynamicJob(String source, Bundle bundle);

    abstract void tryTriggerStaticJob(String source);
}
