/*
 * A broadcast receiver for the scheduler's alarm intents. It runs on the executor, sends intents
 * carrying dynamic extras to tryTriggerDynamicJob, and treats any other intent as a static
 * trigger.
 */
package com.alipay.mobile.common.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

public class JobTriggerReceiver extends BroadcastReceiver {

    /**
     * Alarm intents built by JobSchedulerImpl use this action and are limited to this app's
     * package.
     */
    static final String ACTION = "com.alipay.mobile.common.job.Trigger";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The work runs on the executor, not on the receiver's main thread.
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    Bundle bundle = intent.getBundleExtra(JobSchedulerImpl.KEY_EXTRA_PARAMS);
                    if (bundle != null && bundle.getInt(JobSchedulerImpl.KEY_IS_DYNAMIC_JOB, 0) == 1) {
                        JobScheduler.getInstance().tryTriggerDynamicJob(JobTriggerReceiver.class.getName(), bundle);
                        return;
                    }
                }
                // Reached for a null intent, missing extras, or extras not flagged as dynamic.
                JobScheduler.getInstance().tryTriggerStaticJob(JobTriggerReceiver.class.getName());
            }
        }, "CommonJobScheduler-JobTriggerReceiver");
    }

}
