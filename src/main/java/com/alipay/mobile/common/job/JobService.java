/*
 * A system job service that moves each start onto the shared executor. It passes dynamic extras to
 * tryTriggerDynamicJob and treats everything else as a static trigger.
 */
package com.alipay.mobile.common.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobService extends android.app.job.JobService {

    /**
     * System job id for the static trigger scheduled by JobSchedulerImpl.
     */
    static final int JOB_ID = 123934781;

    @Override
    public boolean onStartJob(final JobParameters params) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PersistableBundle bundle = params.getExtras();
                // Extras flagged is_dynamic_job == 1 are copied into a Bundle for the dynamic
                // path.
                if (bundle.getInt(JobSchedulerImpl.KEY_IS_DYNAMIC_JOB, 0) == 1) {
                    JobScheduler.getInstance().tryTriggerDynamicJob(JobTriggerReceiver.class.getName(), new Bundle(bundle));
                } else {
                    JobScheduler.getInstance().tryTriggerStaticJob(JobService.class.getName());
                }
                // false: the job is not rescheduled, because JobSchedulerImpl arms a fresh one
                // after each run.
                jobFinished(params, false);
            }
        }, "CommonJobScheduler-JobTriggerReceiver");
        // true because the work goes on on another thread until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // false: no retry if the system stops the job early.
        return false;
    }


}
