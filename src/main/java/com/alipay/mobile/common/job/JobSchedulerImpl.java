/*
 * Runs two kinds of job. Static daily jobs are kept in `jobs`, one per id, and scheduleNext arms
 * three triggers for the earliest one: an in-process timer, an exact AlarmManager broadcast and,
 * on Lollipop and later, a system JobScheduler job. Whichever fires first calls
 * tryTriggerStaticJob. That method runs every job whose window contains now and has no state
 * recorded for today, marks it finished, asks JobRegistry to plan the next day, and re-arms.
 * Dynamic jobs skip `jobs`: each call carries a bundle with a fresh unique id through the same
 * three paths, and triggeredJobIds lets only the first arrival run the class by reflection. Both
 * kinds need jobEnabled, which init loads from preferences.
 */
package com.alipay.mobile.common.job;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

class JobSchedulerImpl extends JobScheduler {

    /**
     * These keys appear both in the alarm Intent's Bundle and in the system job's
     * PersistableBundle; JobTriggerReceiver and JobService read them back.
     */
    static final String KEY_UNIQUE_JOB_ID = "unique_job_id";

    static final String KEY_JOB_ID = "job_id";

    static final String KEY_IS_DYNAMIC_JOB = "is_dynamic_job";

    static final String KEY_RUNNABLE_CLASS_NAME = "runnable_class_name";

    /**
     * Bundle 类型数据，存放 unique_job_id、job_id、is_dynamic_job、runnable_class_name
     */
    static final String KEY_EXTRA_PARAMS = "extra_params";

    /**
     * Pending static jobs by job id. A put for the same id replaces the earlier plan. The map is
     * concurrent because timer, receiver and executor threads all read and remove entries.
     */
    private Map<Integer, JobInfo> jobs = new ConcurrentHashMap<>();

    /**
     * Guards only staticTimer.
     */
    private final byte[] lock = new byte[0];
    private TimerTask staticTimer = null;
    /**
     * Guarded by synchronizing on the map itself; it holds one in-process timer per dynamic job
     * id.
     */
    private Map<Integer, TimerTask> dynamicTimers = new HashMap<>();

    /**
     * Unique ids of dynamic jobs already run. The set lives only in memory.
     */
    private Set<String> triggeredJobIds = Collections.synchronizedSet(new HashSet<String>());

    //任务开关
    private boolean jobEnabled = false;

    //组件开/关标记
    private boolean componentsEnabled = false;

    @Override
    public void init() {
        //开关从 sp 读取
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext());
        // The default is false, so unless this preference is set, schedule and scheduleStatic only
        // log a warning.
        jobEnabled = sharedPreferences.getBoolean("job_scheduler_static_enable", false);

        TraceLogger.i("CommonJobScheduler", "jobEnableSwitch:" + jobEnabled);
        // jobEnabled is assigned before this task is queued. The task's checkForJob calls back
        // into getPendingJob and scheduleStatic, which read that flag.
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JobRegistry.checkForJob();
                // Cleanup runs after planning, on the same background thread.
                JobStateStorage.clearEarlyJobInfo();
            }
        }, "CommonJobScheduler-Init");
    }

    @Override
    public void schedule(int jobId, String runnableClassName, long timeInMillis) {
        if (jobEnabled) {
            TraceLogger.i("CommonJobScheduler", "schedule dynamic job, jobId=" + jobId + ", runnableClassName:" + runnableClassName);
            scheduleDynamicJob(jobId, timeInMillis, runnableClassName);
        } else {
            TraceLogger.w("CommonJobScheduler", "job switch closed.");
        }
    }

    /**
     * 安排静态任务，每天固定时间执行
     *
     * @param jobInfo 任务
     */
    @Override
    public void scheduleStatic(JobInfo jobInfo) {
        if (jobEnabled) {
            // After the put, scheduleNext recomputes the earliest trigger across all pending jobs,
            // not just this one.
            jobs.put(jobInfo.jobId, jobInfo);
            scheduleNext();
            TraceLogger.i("CommonJobScheduler", "scheduleStatic " + jobInfo.toString());
        } else {
            TraceLogger.w("CommonJobScheduler", "job switch closed.");
        }
    }

    @Override
    public JobInfo getPendingJob(int jobId) {
        JobInfo jobInfo = jobs.get(jobId);
        if (jobInfo != null) {
            long currentMillis = System.currentTimeMillis();
            // Looking a job up has a side effect: an expired entry is dropped and stored as
            // EXPIRED, so the caller sees null.
            if (jobInfo.isExpired(currentMillis)) {
                removeExpiredJob(jobInfo);
                jobInfo = null;
            }
        }
        return jobInfo;
    }

    @Override
    void tryTriggerDynamicJob(String source, Bundle bundle) {
        TraceLogger.i("CommonJobScheduler", "tryTriggerDynamicJob, source:" + source);
        // Bundles not flagged with is_dynamic_job == 1, including a null bundle, are ignored.
        if (bundle != null && bundle.getInt(KEY_IS_DYNAMIC_JOB, 0) == 1) {
            String runnableClassName = bundle.getString(KEY_RUNNABLE_CLASS_NAME);
            String uniqueJobId = bundle.getString(KEY_UNIQUE_JOB_ID);
            if (uniqueJobId != null && runnableClassName != null
                    //防止同一任务被多次触发
                    && triggeredJobIds.add(uniqueJobId)) {
                try {
                    TraceLogger.i("CommonJobScheduler", "start job " + runnableClassName);
                    // The class needs a no-argument constructor and must implement Runnable. It
                    // runs on the caller's thread, and any failure, including a bad cast, is
                    // caught and logged.
                    Class<?> clazz = Class.forName(runnableClassName);
                    Runnable runnable = (Runnable) clazz.newInstance();
                    runnable.run();
                } catch (Throwable e) {
                    TraceLogger.w("CommonJobScheduler", e);
                }
            }
        }
    }

    @Override
    synchronized void tryTriggerStaticJob(String source) {
        TraceLogger.i("CommonJobScheduler", "tryTriggerStaticJob, source:" + source);
        long currentMillis = System.currentTimeMillis();

        // Iterates over a copy so that removals from `jobs` inside the loop do not disturb it.
        Map<Integer, JobInfo> tmpJobs = new HashMap<>(this.jobs);
        Collection<JobInfo> collection = tmpJobs.values();
        for (JobInfo jobInfo : collection) {
            if (jobInfo.isExpired(currentMillis)) {
                removeExpiredJob(jobInfo);
            } else if (jobInfo.isInTargetTimeRange(currentMillis)) {
                TraceLogger.i("CommonJobScheduler", "find target " + jobInfo.toString() + ", start it.");
                //移除已执行的 job，防止重复触发
                this.jobs.remove(jobInfo.jobId);
                Runnable runnable = jobInfo.getRunnable();
                if (runnable != null) {
                    synchronized (runnable) {
                        //防止触发/阈值区间重叠、多次触发
                        try {
                            int state = JobStateStorage.queryJobState(JobStateStorage.getDay(currentMillis), jobInfo.jobId);
                            // Runs only when no state is recorded for today; FINISHED or EXPIRED
                            // means skip.
                            if (state == JobStateStorage.JOB_STATE_NONE) {
                                TraceLogger.i("CommonJobScheduler", "execute " + jobInfo.toString());
                                runnable.run();
                            } else {
                                TraceLogger.w("CommonJobScheduler", "already finished " + jobInfo.toString() + ", skip it.");
                            }
                        } finally {
                            // In finally, so the job is recorded as FINISHED even when it was
                            // skipped or threw. checkForJob reads this to move the next plan to
                            // tomorrow.
                            JobStateStorage.putJobState(jobInfo, JobStateStorage.JOB_STATE_FINISHED);
                        }
                    }
                }
            }
        }
        // Jobs just run are no longer in `jobs`, so the registry plans them again; their window is
        // open and their state is finished, so the new plan lands on the next day.
        JobRegistry.checkForJob();
        scheduleNext();
    }

    /**
     * State is recorded under the day of the job's trigger time, not the current day.
     */
    private void removeExpiredJob(JobInfo jobInfo) {
        TraceLogger.i("CommonJobScheduler", "find expired job " + jobInfo.jobId + ", remove it.");
        this.jobs.remove(jobInfo.jobId);
        JobStateStorage.putJobState(jobInfo, JobStateStorage.JOB_STATE_EXPIRED);
    }

    /**
     * 安排下一次需要触发的静态任务
     */
    private void scheduleNext() {
        if (!this.jobs.isEmpty()) {
            // -1 means no candidate found yet.
            long nextTime = -1;
            long longestDelayToExpired = -1;
            long currentMillis = System.currentTimeMillis();
            Collection<JobInfo> collection = this.jobs.values();
            for (JobInfo jobInfo : collection) {
                if (jobInfo.isExpired(currentMillis)) {
                    continue;
                }
                //触发时间已过但未过期的任务马上触发
                long triggerAtMillis = Math.max(jobInfo.triggerAtMillis, currentMillis);
                // The earliest trigger wins and brings its window as the allowed lateness. On a
                // tie the shorter window is kept: two jobs at 22:30 with 90- and 20-minute windows
                // give 20 minutes.
                if (nextTime == -1 || triggerAtMillis < nextTime) {
                    nextTime = triggerAtMillis;
                    longestDelayToExpired = jobInfo.maxExecutionDelayMillis;
                } else if (nextTime == triggerAtMillis && jobInfo.maxExecutionDelayMillis < longestDelayToExpired) {
                    longestDelayToExpired = jobInfo.maxExecutionDelayMillis;
                } else {
                    nextTime = Math.min(nextTime, triggerAtMillis);
                }
            }
            // nextTime stays -1 when every pending job is expired, and then nothing is armed.
            if (nextTime != -1) {
                scheduleStaticAlarm(currentMillis, nextTime, longestDelayToExpired);
            }
        }
    }

    private void scheduleDynamicJob(int jobId, long timeInMillis, String runnableClassName) {
        long currentMillis = System.currentTimeMillis();
        // Includes the scheduling time: job 7 scheduled at 1,000,000 ms gets "7-1000000". A later
        // schedule of the same job id is therefore a new id and may run again.
        String uniqueJobId = jobId + "-" + currentMillis;
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_UNIQUE_JOB_ID, uniqueJobId);
        bundle.putInt(KEY_JOB_ID, jobId);
        bundle.putInt(KEY_IS_DYNAMIC_JOB, 1);
        bundle.putString(KEY_RUNNABLE_CLASS_NAME, runnableClassName);

        final long delay = timeInMillis - currentMillis;
        // Cancels any earlier timer for this job id, so only the latest schedule keeps an
        // in-process timer.
        synchronized (dynamicTimers) {
            TimerTask timerTask = dynamicTimers.get(jobId);
            if (timerTask != null) {
                timerTask.cancel();
            }
            timerTask = AsyncTaskExecutor.getInstance().scheduleTimer(new Runnable() {
                @Override
                public void run() {
                    tryTriggerDynamicJob("Timer", bundle);
                }
            }, "CommonJobScheduler-Timer", delay);
            dynamicTimers.put(jobId, timerTask);
        }
        AlarmManager alarmMgr = (AlarmManager) ContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            Intent intent = new Intent(JobTriggerReceiver.ACTION);
            intent.setPackage(ContextHolder.getContext().getPackageName());
            intent.putExtra(KEY_EXTRA_PARAMS, bundle);
            // The request code is offset by jobId, giving each dynamic job id its own
            // PendingIntent; FLAG_UPDATE_CURRENT puts the new extras in it. Cancelling first drops
            // any earlier alarm for that id.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333 + jobId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                alarmMgr.cancel(alarmIntent);
                // From KitKat on, plain set may be deferred and batched by the system, so setExact
                // is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333 + jobId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333 + jobId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } catch (Throwable e) {
                TraceLogger.w("CommonJobScheduler", e);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // System job extras must be a PersistableBundle, so the same four keys are copied.
            // JobService turns them back into a Bundle.
            final PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString(KEY_UNIQUE_JOB_ID, uniqueJobId);
            persistableBundle.putInt(KEY_JOB_ID, jobId);
            persistableBundle.putInt(KEY_IS_DYNAMIC_JOB, 1);
            persistableBundle.putString(KEY_RUNNABLE_CLASS_NAME, runnableClassName);

            android.app.job.JobInfo.Builder builder = new android.app.job.JobInfo.Builder(123934781 + jobId,
                    new ComponentName(ContextHolder.getContext().getPackageName(), JobService.class.getName()));

            android.app.job.JobScheduler jobScheduler = (android.app.job.JobScheduler) ContextHolder.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                try {
                    // Cancelling the earlier system job for this id first means only the newest
                    // schedule remains.
                    jobScheduler.cancel(123934781 + jobId);
                    // The job is kept across reboots, has no network, charging or idle
                    // requirement, and must run no later than five minutes after the requested
                    // delay. Failures are logged and the other paths still stand.
                    jobScheduler.schedule(builder.setPersisted(true)
                            .setMinimumLatency(delay)
                            .setOverrideDeadline(delay + TimeUnit.MINUTES.toMillis(5))
                            .setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_NONE)
                            .setRequiresCharging(false)
                            .setRequiresDeviceIdle(false)
                            .setExtras(persistableBundle)
                            .build());
                } catch (Throwable e) {
                    TraceLogger.w("CommonJobScheduler", e);
                }
            }
        }
    }

    /**
     * 安排静态任务触发的系统闹钟
     */
    private void scheduleStaticAlarm(long currentMillis, long triggerAtMillis, long maxExecutionDelay) {
        //启用组件
        if (!componentsEnabled) {
            // Set before the attempt, so the components are switched back to their manifest
            // default state at most once per instance, even if that call throws.
            componentsEnabled = true;
            Context context = ContextHolder.getContext();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    packageManager.setComponentEnabledSetting(
                            new ComponentName(context.getPackageName(), JobService.class.getName()),
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(
                            new ComponentName(context.getPackageName(), JobTriggerReceiver.class.getName()),
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

                } catch (Throwable e) {
                    //ignore
                }
            }
        }

        long delay = triggerAtMillis - currentMillis;
        // If the earliest job is already due, it is triggered at once on a background thread and
        // no timer, alarm or system job is armed.
        if (delay <= 0) {
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    tryTriggerStaticJob(JobSchedulerImpl.class.getName());
                }
            }, "CommonJobScheduler-Immediately");
        } else {
            synchronized (lock) {
                // Only one static timer exists, for the earliest pending job; re-arming replaces
                // it.
                if (staticTimer != null) {
                    staticTimer.cancel();
                }
                staticTimer = AsyncTaskExecutor.getInstance().scheduleTimer(new Runnable() {
                    @Override
                    public void run() {
                        tryTriggerStaticJob("Timer");
                    }
                }, "CommonJobScheduler-Timer", delay);
            }

            AlarmManager alarmMgr = (AlarmManager) ContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
            if (alarmMgr != null) {
                // This intent carries no dynamic extras, so JobTriggerReceiver treats it as a
                // static trigger.
                Intent intent = new Intent(JobTriggerReceiver.ACTION);
                intent.setPackage(ContextHolder.getContext().getPackageName());
                PendingIntent alarmIntent = PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    // The fixed request code with FLAG_UPDATE_CURRENT matches the previous static
                    // alarm, so cancelling it leaves only this one.
                    alarmMgr.cancel(alarmIntent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, PendingIntent.getBroadcast(ContextHolder.getContext(), 323332333, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Throwable e) {
                    TraceLogger.w("CommonJobScheduler", e);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                android.app.job.JobInfo.Builder builder = new android.app.job.JobInfo.Builder(JobService.JOB_ID,
                        new ComponentName(ContextHolder.getContext().getPackageName(), JobService.class.getName()));

                android.app.job.JobScheduler jobScheduler = (android.app.job.JobScheduler) ContextHolder.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    try {
                        jobScheduler.cancel(JobService.JOB_ID);
                        // The deadline is the delay plus the chosen job's window. For a trigger 2
                        // hours away with a 10-minute window, the minimum latency is 7,200,000 ms
                        // and the deadline 7,800,000 ms.
                        jobScheduler.schedule(builder.setPersisted(true)
                                .setMinimumLatency(delay)
                                .setOverrideDeadline(delay + maxExecutionDelay)
                                .setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_NONE)
                                .setRequiresCharging(false)
                                .setRequiresDeviceIdle(false)
                                .build());
                    } catch (Throwable e) {
                        TraceLogger.w("CommonJobScheduler", e);
                    }
                }
            }
        }
    }

}
