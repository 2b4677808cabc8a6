/*
 * Counts, over each detection period, how often every runnable task finished and on which threads,
 * then reports tasks that ran too often across too many distinct threads. onTaskFinish posts each
 * finish to the HandlerFactory handler, where recordTask updates the counters. Once the check
 * interval has passed, recordTask first runs analysisTaskCost2. That method builds one report
 * string per offending task, checks the last report time stored in SharedPreferences, and calls
 * uploadReport. The counters and the period start time are static, so any instances share them;
 * the pending report strings belong to each instance.
 */
package com.alipay.android.phone.mobilesdk.apm.diagnosis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.pipeline.ITaskListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/* 
runnableTask线程检测
 1. 统计检测周期内各个runnableTask的执行次数，以及执行它的线程名
 2. 执行次数大于阈值、且不同线程数不少于阈值的任务：
     2.1 线程名命中白名单的任务，忽略；
     2.2 否则把去掉数字后的线程名用&连接，按“?totalThreadNum=xxx?diffthreadNum=xxx?threadInfo=thread1&thread2”格式打印并上报。

 */
public class RunnableTaskWatcher implements ITaskListener {
    public static final String TAG = "RunnableTaskWatcher";

    /**
     * biz type reported to server
     */
    public static final String BIZ_TYPE = "APM_RUNNABLE_TASK_CHECK";
    public static final String APM_RUNNABLE_TASK_CHECK = "apm_runnable_task_check";
    /**
     * Start of the current detection period. The constructor sets it, so does the first-interval
     * skip in recordTask, and so does the finally block of every analysis.
     */
    private static long lastCheckTime;

    /**
     * runnableTask执行数量
     */
    private static HashMap<String, Integer> taskCounts = new HashMap<>();
    /**
     * Keyed like taskCounts, with digits stripped from the task name, but the set holds the raw
     * thread names. Both maps are cleared together at the end of each analysis.
     */
    private static HashMap<String, HashSet<String>> taskThreadNames = new HashMap<>();
    /**
     * Carries only the "runnableTaskInfo" payload, filled and cleared within a single uploadReport
     * call.
     */
    private static HashMap<String, String> reportData = new HashMap<>();

    /**
     * 首次超过检测间隔时只重置计时，不做分析
     */
    private boolean skipFirstCheck = true;
    /**
     * One formatted line per task name, and only the first one found is kept. It is cleared only
     * after an upload attempt, so a finding held back by the report wait survives into later
     * periods unchanged.
     */
    private HashMap<String, String> errorTaskInfos = new HashMap<>();
    /**
     * Entries are matched as substrings of the task's thread-name set, not of the task name.
     */
    private List<String> whiteTaskList = new ArrayList<>();
    /**
     * 统计执行Task的时间，毫秒
     */
    private long checkIntervalTime;
    /**
     * 大于该阈值就会上报
     */
    private int maxThreadNum = 20;

    /**
     * 上报阈值防止频繁上报的
     */
    private long reportWaitTime;
    /**
     * Persists lastReportTime in the "thread_detect_default" file, so the report wait also spans
     * process restarts.
     */
    private final SharedPreferences prefs;

    @Override
    public void onTaskFinish(final long delayTime, final long costTime, final String taskName, final String threadName) {
        // The counting runs in the posted Runnable, not on the thread that finished the task. The
        // maps are plain HashMaps, so their updates depend on this handler's thread.
        HandlerFactory.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {

                String msg = "delayTime " + delayTime + ",costTime: " + costTime + ",taskName: " + taskName + ",threadName: " + threadName;
                recordTask(taskName, threadName);
            }
        });
    }

    /**
     * Reads the optional config keys, with defaults of a 5 s interval, a 5 min report wait and a
     * threshold of 20. Because lastCheckTime is static, constructing an instance restarts the
     * period for all of them.
     */
    public RunnableTaskWatcher(JSONObject thredDetectConfig) {
        lastCheckTime = System.currentTimeMillis();
        prefs = LoggerFactory.getLogContext().getApplicationContext()
                .getSharedPreferences("thread_detect_default", Context.MODE_PRIVATE);

        checkIntervalTime = thredDetectConfig.containsKey("check_interval_time") ? thredDetectConfig.getLongValue("check_interval_time") : 5 * 1000;
        reportWaitTime = thredDetectConfig.containsKey("report_wait_time") ? thredDetectConfig.getLongValue("report_wait_time") : 5 * 60 * 1000;
        maxThreadNum = thredDetectConfig.containsKey("max_thread_num") ? thredDetectConfig.getIntValue("max_thread_num") : 20;
        if (thredDetectConfig.containsKey("white_task_list")) {
            String[] objecttrs = new String[thredDetectConfig.getJSONArray("white_task_list").size()];
            // The array is sized to the JSON array, and Arrays.asList wraps it as a fixed-size
            // list.
            whiteTaskList = Arrays.asList(thredDetectConfig.getJSONArray("white_task_list").toArray(objecttrs));
        }
    }

    final void recordTask(String taskName, String threadName) {
        try {
            // Example: interval 5000, lastCheckTime 1000, now 6500. The difference of 5500 is
            // above 5000, so the period is analysed before this task is counted.
            if (System.currentTimeMillis() - lastCheckTime > checkIntervalTime) {
                // The first elapsed period only moves the timer. The task that triggered it is not
                // counted either, because the method returns before the counting below.
                if (skipFirstCheck) {
                    lastCheckTime = System.currentTimeMillis();
                    skipFirstCheck = false;
                    return;
                }
                long startTime = System.currentTimeMillis();
                // The analysis clears the counters in its finally block, so the current task
                // becomes the first entry of the new period.
                analysisTaskCost2();
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "sync analysisTaskCost() cost：" + (endTime - startTime));
            }
            // runnable名称可能含数字，example："APMOperationLogService-50331648"，去掉数字后再统计
            String taskNewName_noNumber = taskName.replaceAll("\\d+","");

            // Tasks whose names differ only in digits share one counter and one thread set.
            if (taskCounts.containsKey(taskNewName_noNumber)) {
                int runNum = taskCounts.get(taskNewName_noNumber);
                taskCounts.put(taskNewName_noNumber, ++runNum);

                if (taskThreadNames.get(taskNewName_noNumber) != null) {
                    taskThreadNames.get(taskNewName_noNumber).add(threadName);
                }
            } else {
                // The set starts with the thread of this first run; later runs add theirs.
                taskCounts.put(taskNewName_noNumber, 1);
                taskThreadNames.put(taskNewName_noNumber, new HashSet<String>());
                taskThreadNames.get(taskNewName_noNumber).add(threadName);
            }
        } catch (Throwable e) {
            // On any failure this finish event is simply dropped after logging.
            LoggerFactory.getTraceLogger().error(TAG, "onTaskFinish: ", e);
        }
    }

    /**
     * For each task, a run count above maxThreadNum is the first gate, then the white list is
     * checked, then the raw distinct thread count must be at least maxThreadNum. Matching tasks
     * are formatted into errorTaskInfos, and the report is sent only if reportWaitTime has passed
     * since the last one.
     */
    private void analysisTaskCost2(){
        try {
            for (String taskName : taskCounts.keySet()) {
                boolean ignore = false;
                // Strictly greater: with the default 20, a task needs 21 runs in the period.
                if (taskCounts.get(taskName) > maxThreadNum) {
                    for (String whiteTaskName : whiteTaskList) {
                        // Compares against the set's toString, such as "[worker-1, main]", so the
                        // white entry "worker" ignores the whole task.
                        if (taskThreadNames.get(taskName).toString().contains(whiteTaskName)) {
                            Log.e(TAG, "whiteTaskList ignore the task: " + taskName + " threadName: " + whiteTaskName);
                            ignore = true;
                            break;
                        }
                    }
                    if (ignore) {
                        continue;
                    }

                    // 非白名单判断线程个数不少于阈值，就记录待上报

                    HashSet<String> diffThreadNames = new HashSet<>();
                    StringBuilder sb = new StringBuilder();
                    HashSet<String> threadNames = taskThreadNames.get(taskName);
                    // The threshold is applied to raw thread names, before digits are removed. The
                    // reported diffthreadNum is this raw count too.
                    if (threadNames.size() >= maxThreadNum) {
                        for (String threadName : threadNames) {
                            // 去除线程名中的数字
                            diffThreadNames.add(threadName.replaceAll("\\d+",""));
                        }
                        for (String threadName : diffThreadNames) {
                            sb.append(threadName).append("&");
                        }
                        // Drops the trailing "&". Here threadNames holds at least maxThreadNum
                        // entries, so with a positive threshold the builder is not empty.
                        String threadInfo = sb.deleteCharAt(sb.length() - 1).toString();
                        // Example: task "A$B-" with 25 runs on raw threads worker-1 to worker-21
                        // gives "AB-?totalThreadNum=25?diffthreadNum=21?threadInfo=worker-,". The
                        // trailing comma separates entries.
                        String errorTaskInfo = String.format("%s?totalThreadNum=%s?diffthreadNum=%s?threadInfo=%s,", taskName.replace("$","")
                                , taskCounts.get(taskName), threadNames.size(), threadInfo);
                        LoggerFactory.getTraceLogger().info(TAG, "errorTaskInfo: " + errorTaskInfo);
                        if (!errorTaskInfos.containsKey(taskName)) {
                            errorTaskInfos.put(taskName, errorTaskInfo);
                        }
                    }


                }
            }

            // The finally block still clears the counters and restarts the period on this early
            // return.
            if (errorTaskInfos.size() == 0) {
                Log.e(TAG, "reportInfo is empty so return");
                return;
            }

            // With no stored time the default 0 makes the gap huge, so the first report always
            // passes. Example: wait 300000 ms, last report 120000 ms ago, so nothing is sent.
            long lastDetectTime = System.currentTimeMillis() - prefs.getLong("lastReportTime", 0);
            if (lastDetectTime < reportWaitTime) {
                Log.e(TAG, String.format("last_detect_time interval is %s 小于阈值 %s，so return", lastDetectTime, reportWaitTime));
                return;
            }

            uploadReport();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }finally {
            // Counts reset whether or not anything was reported, so each period is judged on its
            // own.
            taskCounts.clear();
            taskThreadNames.clear();

            lastCheckTime = System.currentTimeMillis();
        }

    }

    /**
     * Concatenates the pending task lines into one payload, sends it, records the send time, and
     * then empties the pending lines.
     */
    private void uploadReport() {
        try {
            StringBuilder reportInfo = new StringBuilder();
            for(String s : errorTaskInfos.values()){
                reportInfo.append(s);
            }
            // Removes the comma after the last entry. The caller only calls this when
            // errorTaskInfos is non-empty.
            String content = reportInfo.deleteCharAt(reportInfo.length() - 1).toString();
            reportData.put("runnableTaskInfo", content);
            // 上报
            LoggerFactory.getTraceLogger().info(TAG, "upload message: " + JSON.toJSONString(reportData));
            LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, "THREAD_CHECK", "1002", reportData);

            // 更新上报时间
            prefs.edit().putLong("lastReportTime", System.currentTimeMillis()).apply();

        }catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }finally {
            // Pending entries are cleared even when sending fails, so failed reports are not
            // retried.
            errorTaskInfos.clear();
            reportData.clear();

        }


    }

}
