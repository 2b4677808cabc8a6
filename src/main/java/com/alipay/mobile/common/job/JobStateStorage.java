/*
 * Records each job's state for each day in private shared preferences. Keys are built from the
 * day, formatted as yyyy-MM-dd, followed by "_job_" and the job id. A missing key reads as NONE.
 * clearEarlyJobInfo drops entries older than fifteen days.
 */
package com.alipay.mobile.common.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 按天记录每个任务的状态
 */
public class JobStateStorage {

    /**
     * NONE is the default for absent keys; FINISHED and EXPIRED are written by JobSchedulerImpl.
     */
    public static int JOB_STATE_NONE = 0;
    public static int JOB_STATE_FINISHED = 1;
    public static int JOB_STATE_EXPIRED = 2;

    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created when the class loads, so ContextHolder must already hold a context by then.
     */
    private static SharedPreferences prefs = ContextHolder.getContext().getSharedPreferences("job_scheduler_state_sp", Context.MODE_PRIVATE);

    public static int queryJobState(String day, int jobId) {
        String key = stateKey(day, jobId);
        return prefs.getInt(key, JOB_STATE_NONE);
    }

    public static void putJobState(JobInfo jobInfo, int state) {
        // The day is taken from the job's trigger time, not from the time of writing. apply writes
        // asynchronously.
        prefs.edit().putInt(stateKey(JobStateStorage.getDay(jobInfo.triggerAtMillis), jobInfo.jobId), state).apply();
    }

    public static String getDay(long triggerAtMillis) {
        return dayFormat.format(triggerAtMillis);
    }

    private static String stateKey(String day, int jobId) {
        return day + "_job_" + jobId;
    }

    static void clearEarlyJobInfo() {
        Map<String, ?> map = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        Collection<?> keySet = map.entrySet();
        for (Object k : keySet) {
            Map.Entry entry = (Map.Entry) k;
            String key = (String) entry.getKey();
            // The day prefix is the first 10 characters (yyyy-MM-dd); keys of 10 characters or
            // fewer are kept untouched.
            if (key.length() > 10) {
                try {
                    String dayPart = key.substring(0, 10);
                    Date date = dayFormat.parse(dayPart);
                    long day = date.getTime();
                    // The parsed day is local midnight. A key is removed once that point lies more
                    // than 15 days (1,296,000,000 ms) before now.
                    if (System.currentTimeMillis() - day > TimeUnit.DAYS.toMillis(15)) { //保留前15天数据
                        editor.remove(key);
                    }
                } catch (Throwable e) {
                    TraceLogger.w("CommonJobScheduler", e);
                }
            }
        }
        editor.apply();
    }

}
