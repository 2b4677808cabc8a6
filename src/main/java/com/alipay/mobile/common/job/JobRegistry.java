/*
 * Keeps a fixed table of two daily jobs and, for each one that JobScheduler does not already hold
 * as pending, plans its next run. The plan is built from the current day's date plus the job's
 * begin and end clock times, with a random delay added to the begin time. If today's plan has
 * expired, or its window is open but JobStateStorage already records it as finished today, the
 * plan is moved forward one day at a time. The result is handed to JobScheduler.scheduleStatic.
 */
package com.alipay.mobile.common.job;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 注册静态任务，根据状态记录文件进行逻辑处理
 */
class JobRegistry {

    /**
     * One daily job: an id used as both the scheduler key and the state-storage key, a clock-time
     * window, and the Runnable class name that JobInfo will run.
     */
    static class DailyJob {

        final int jobId;
        final String beginTime; // 开始时间 Format： HH:mm:ss
        final String endTime; // 结束时间 Format：HH:mm:ss
        /**
         * The random delay is drawn from 0 up to this value. Job 0 allows up to 5h20m (19,200,000
         * ms), so it triggers between 00:00 and 05:20 with a window that ends at 05:30. Its window
         * is therefore always at least 10 minutes long.
         */
        final long maxDelayRandomMills; // 开始时间上追加的最大随机延迟
        final String jobRunner;

        DailyJob(int jobId, String beginTime, String endTime, long maxDelayRandomMills, String jobRunner) {
            this.jobId = jobId;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.maxDelayRandomMills = maxDelayRandomMills;
            this.jobRunner = jobRunner;
        }
    }

    /**
     * 静态任务注册中心
     */
    private static final DailyJob[] dailyJobs = new DailyJob[]{
            new DailyJob(0,"00:00:00", "05:30:00", TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(20), "com.alibaba.health.pedometer.intergation.trigger.ZeroHourTriggerPoint"),
            new DailyJob(1,"22:10:00", "23:59:59", TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(40), "com.alibaba.health.pedometer.intergation.trigger.BgRPCTriggerPoint")
    };

    /**
     * Called from init and again after each static trigger, so jobs that just ran are given
     * tomorrow's plan.
     */
    static void checkForJob() {
        long currentMills = new Date().getTime();
        String currentDay = JobStateStorage.getDay(currentMills);
        String triggerAtPrefix = currentDay + "-";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");

        Random random = new Random();
        for (DailyJob dailyJob : dailyJobs) {
            // getPendingJob removes an expired entry and returns null for it, so an expired plan
            // is replaced here.
            JobInfo pendingJob = JobScheduler.getInstance().getPendingJob(dailyJob.jobId);
            if (pendingJob == null) {
                int state = JobStateStorage.queryJobState(currentDay, dailyJob.jobId);
                try {
                    long triggerAtMillis = format.parse(triggerAtPrefix + dailyJob.beginTime).getTime();
                    if (dailyJob.maxDelayRandomMills > 0) {
                        triggerAtMillis += (long) random.nextInt((int) dailyJob.maxDelayRandomMills);
                    }
                    long endTime = format.parse(triggerAtPrefix + dailyJob.endTime).getTime();
                    // The last argument is how long the job may still start after its trigger
                    // time. For job 1 with a 30-minute random delay this is 22:40 to 23:59:59,
                    // about 4,799,000 ms.
                    JobInfo timeZeroJobInfo = new JobInfo(dailyJob.jobId, dailyJob.jobRunner, triggerAtMillis, endTime - triggerAtMillis);
                    boolean isInTarget = timeZeroJobInfo.isInTargetTimeRange(currentMills) && state == JobStateStorage.JOB_STATE_FINISHED;
                    // isInTarget is cleared after the first shift, so only expiry can move the
                    // plan forward more than one day.
                    while (timeZeroJobInfo.isExpired(currentMills) || isInTarget) { // 当前任务已过期，或刚刚完成过，创建第二天的任务
                        triggerAtMillis = triggerAtMillis + TimeUnit.DAYS.toMillis(1);
                        endTime = endTime + TimeUnit.DAYS.toMillis(1);
                        timeZeroJobInfo = new JobInfo(dailyJob.jobId, dailyJob.jobRunner, triggerAtMillis, endTime - triggerAtMillis);
                        isInTarget = false;
                    }
                    JobScheduler.getInstance().scheduleStatic(timeZeroJobInfo);
                } catch (ParseException e) {
                    // A parse failure skips only this job; the loop goes on to the next one.
                    TraceLogger.w("CommonJobScheduler", e);
                }
            }
        }
    }

}
