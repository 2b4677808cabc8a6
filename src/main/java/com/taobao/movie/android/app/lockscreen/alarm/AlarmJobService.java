/*
 * Job service whose job does no work: starting it only logs and reports the job finished at once,
 * and a stop request only logs, with both telling the scheduler not to reschedule.
 */
package com.taobao.movie.android.app.lockscreen.alarm;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import unnamed.Logger4;

@Deprecated
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AlarmJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger4.log("lst", "jobService onStartJob");
        // Finishing inside onStartJob and then returning false both mark the job as done right
        // away.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger4.log("lst", "jobService onStopJob");
        return false;
    }

}
