/*
 * Watches activity lifecycles to find activities that stay reachable after they are destroyed, and
 * can trigger a one-time heap dump when such leaks match a configured list. Lifecycle callbacks
 * count creations and queue a DestroyedActivityInfo holding a reference to each destroyed
 * activity. The static background hook passes the single shared scan task to taskExecutor.a. The
 * scan runs only in the background, at most once per five-minute window saved in shared
 * preferences, and moves entries still alive on their third scan into a leak set. Leaks are
 * reported through the monitor logger, or handed together with the heap dump to a
 * CanaryWorkerTask. All state is static, so constructing a watcher resets the queue and counter
 * for every instance.
 */
package com.alipay.android.phone.mobilesdk.apm.resource.watcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.apm.resource.ActivityLifeCycleCallbacksAdapter;
import com.alipay.android.phone.mobilesdk.apm.resource.CanaryWorkerTask;
import com.alipay.android.phone.mobilesdk.apm.resource.RetryableTaskExecutor;
import com.alipay.android.phone.mobilesdk.apm.resource.analyer.model.DestroyedActivityInfo;
import com.alipay.android.phone.mobilesdk.apm.resource.analyer.model.HeapDump;
import com.alipay.android.phone.mobilesdk.apm.resource.common.utils.PredatorUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityRefWatcher {
    public static final String TAG = "ApmResourceCheck";
    // 距上次检测不足detectThresholdMillis毫秒则不检测
    private static final long detectThresholdMillis = TimeUnit.MINUTES.toMillis(5);
    // 检测达到maxDetectCount次仍存在则判定为泄漏
    private static int maxDetectCount = 3;
    //默认dump堆大小
    public static int MAX_HPROF_SIZE = 20 * 1024;

    public static final String APM_RESOURCE_CHECK = "apm_resource_check";
    public static final String BIZ_TYPE = "APM_RESOURCE_CHECK";
    public static final String SUB_BIZ_TYPE = "ACTIVITY_LEAK";

    /**
     * Holds activities that are destroyed but not yet found recycled or leaked. A concurrent queue
     * lets lifecycle callbacks append entries while the scan iterates and removes them.
     */
    private static ConcurrentLinkedQueue<DestroyedActivityInfo> destroyedActivityInfos;
    //记录创建了多少个Activity实例
    private static AtomicLong createdActivityCount;
    private static SharedPreferences sharedPreferences;
    /**
     * Holds the entries confirmed as leaked in the current scan. It is cleared after the dump
     * step, so each scan reports only its own confirmations.
     */
    private static Set<DestroyedActivityInfo> leakedActivityInfos = new HashSet<>();
    private static AndroidHeapDumper heapDumper = null;

    private static RetryableTaskExecutor taskExecutor;
    // 上报参数
    private static Map<String, String> reportInfo;
    private static ConfigService configService;

    /**
     * A delay of 5 seconds, which is 5000 ms, given to the executor.
     */
    private final long taskDelayMillis = TimeUnit.SECONDS.toMillis(5);

    private Application application;
    private DumpStorageManager dumpStorageManager;

    public void destroy() {
        // do nothing
    }

    /**
     * Resets the shared counter and queue and creates a new executor, so a second watcher replaces
     * the state of the first. The preferences file comes from the logging context, and the passed
     * context is used only for dump storage.
     */
    public ActivityRefWatcher(Application app, Context context) {
        this.application = app;
        ActivityRefWatcher.createdActivityCount = new AtomicLong(0L);
        ActivityRefWatcher.destroyedActivityInfos = new ConcurrentLinkedQueue<>();
        taskExecutor = new RetryableTaskExecutor(taskDelayMillis);
        sharedPreferences = LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences("memory_detect_default", Context.MODE_PRIVATE);
        dumpStorageManager = new DumpStorageManager(context);
        heapDumper = new AndroidHeapDumper(dumpStorageManager);
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    public void start() {
        // Unregistering first stops the callbacks from being registered twice when start is called
        // again, and it also empties the queue and resets the counter.
        stopWatching();
        if (this.application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            LoggerFactory.getTraceLogger().info(TAG, "watcher is started.");
        }
    }

    public void stop() {
        stopWatching();
    }

    private static final RetryableTaskExecutor.RetryableTask scanDestroyedActivitiesTask =
            new RetryableTaskExecutor.RetryableTask() {
                // Lives on the single static task instance. A true value means the report map now
                // belongs to a CanaryWorkerTask.
                private Boolean dumpStarted = false;

                @Override
                public Status execute() {
                    try {
                        // A fresh map for each run. The finally block reports it only if something
                        // was put into it.
                        reportInfo = new HashMap<>();
                        dumpStarted = false;
                        // 跑在后台才检测
                        if (!FgBgMonitor.getInstance(ContextHolder.getContext()).isInBackground()) {
                            // The foreground, empty-queue and too-soon cases end with FAILED. A
                            // run that gets past these checks returns DONE, even if it throws.
                            return Status.FAILED;
                        }
                        LoggerFactory.getTraceLogger().info(TAG, "ScanDestroyedActivitiesTask is start");

                        if (destroyedActivityInfos.isEmpty()) {
                            LoggerFactory.getTraceLogger().info(TAG, "mDestroyedActivityInfos is Empty so return");
                            return Status.FAILED;
                        }
                        //如果小于阈值不检测
                        long delay = System.currentTimeMillis() - sharedPreferences.getLong("last_detect_time", 0);
                        if (delay < detectThresholdMillis) {
                            LoggerFactory.getTraceLogger().info(TAG, "last_detect_time is " + delay + " 小于阈值 " + detectThresholdMillis + "，so return");
                            return Status.FAILED;
                        }

                        //apm_dump_heap_task config
                        Boolean enable = false;
                        List<String> targetActvitys = null;
                        // The JSON config has optional keys: dump_heap_enable (compared against
                        // the string "true"), targetLeakActivitys (a list of class names) and
                        // dump_max_size. When the config is absent, enable stays false and
                        // targetActvitys stays null, so no dump happens.
                        String config = configService.getConfig("apm_dump_heap_task");
                        if (null != config) {
                            JSONObject jsonObject = JSON.parseObject(config);
                            if (jsonObject.containsKey("dump_heap_enable")) {
                                enable = "true".equals(jsonObject.get("dump_heap_enable"));
                            }
                            if (jsonObject.containsKey("targetLeakActivitys")) {
                                int length = jsonObject.getJSONArray("targetLeakActivitys").size();
                                String[] strings = new String[length];
                                // Copies the array into a String array of the same length, which
                                // is then wrapped as a fixed-size list.
                                jsonObject.getJSONArray("targetLeakActivitys").toArray(strings);
                                targetActvitys = Arrays.asList(strings);
                            }
                            if (jsonObject.containsKey("dump_max_size")) {
                                int hprofMaxSize = jsonObject.getIntValue("dump_max_size");
                                MAX_HPROF_SIZE = MAX_HPROF_SIZE >= hprofMaxSize ? MAX_HPROF_SIZE : hprofMaxSize;
                            }
                        }
                        Iterator<DestroyedActivityInfo> iter = destroyedActivityInfos.iterator();
                        long count = 0;
                        while (iter.hasNext()) {
                            final DestroyedActivityInfo destroyedActivityInfo = iter.next();
                            // 如果弱引用已经被清除
                            if (destroyedActivityInfo.mActivityRef.get() == null) {
                                LoggerFactory.getTraceLogger().info(TAG,
                                        String.format("activity with key [%s] was already recycled.", destroyedActivityInfo.mKey));
                                iter.remove();
                                continue;
                            }
                            destroyedActivityInfo.mDetectedCount++;
                            // The number of activities created since this one was destroyed, used
                            // only in logging. For example, a counter of 14 now and 10 at destroy
                            // gives 4.
                            count = ActivityRefWatcher.createdActivityCount.get() - destroyedActivityInfo.mLastCreatedActivityCount;
                            if (destroyedActivityInfo.mDetectedCount < maxDetectCount) {
                                LoggerFactory.getTraceLogger().info(TAG,
                                        String.format("activity with key [%s] should be recycled but actually still \nexists in %s times detection with %s created activities during destroy, wait for next detection to confirm.",
                                                destroyedActivityInfo.mKey, destroyedActivityInfo.mDetectedCount, (count)));
                            } else {
                                LoggerFactory.getTraceLogger().info(TAG,
                                        String.format("activity with key [%s] was suspected to be a leaked instance.", destroyedActivityInfo.mKey));
                                leakedActivityInfos.add(destroyedActivityInfo);
                                // Leaked entries leave the queue so they are reported once and not
                                // scanned again.
                                iter.remove();
                            }
                        }

                        if (leakedActivityInfos.size() > 0) {
                            // 多个泄漏页面用 "," 分割
                            Set<String> leakedActivityNames = new HashSet<>();
                            Set<String> leakedActivityKeys = new HashSet<>();
                            for (DestroyedActivityInfo info : leakedActivityInfos) {
                                leakedActivityNames.add(info.mActivityName);
                                leakedActivityKeys.add(info.mKey);
                            }
                            StringBuilder leakedActivityName = new StringBuilder();
                            for (String name : leakedActivityNames) {
                                leakedActivityName.append(name).append(",");
                            }
                            // Drops the trailing comma. The set holds at least one name here, so
                            // there is a comma to drop: for example, {A, B} builds "A,B," and then
                            // becomes "A,B".
                            leakedActivityName.deleteCharAt(leakedActivityName.length() - 1);
                            reportInfo.put("leakActivitys", leakedActivityName.toString());
                            LoggerFactory.getTraceLogger().info(TAG, "leakActivitys: " + leakedActivityName.toString());

                            StringBuilder leakedActivityKey = new StringBuilder();
                            for (String key : leakedActivityKeys) {
                                leakedActivityKey.append(key).append(",");
                            }
                            leakedActivityKey.deleteCharAt(leakedActivityKey.length() - 1);
                            //dump hprof file
                            dumpStarted = doDumpHprof(enable, leakedActivityName.toString(), leakedActivityKey.toString(), targetActvitys);
                            leakedActivityInfos.clear();
                        }
                        // Reached only when the run gets past the early returns without throwing.
                        // Foreground runs and empty-queue runs therefore do not restart the
                        // five-minute window.
                        sharedPreferences.edit().putLong("last_detect_time", System.currentTimeMillis()).apply();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, "mScanDestroyedActivitiesTask: ", e);
                        // Errors are reported through the same map, with the exception message
                        // stored under extInfo.
                        reportInfo.put("extInfo", e.getMessage());
                    } finally {
                        // When a dump has started, reportInfo has been handed to CanaryWorkerTask,
                        // so it is not reported here. dumpStarted lives on the one shared task
                        // instance and is reset at the start of each run, so a true value does
                        // not carry over into later runs.
                        if (reportInfo.size() > 0 && !dumpStarted) {
                            LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, SUB_BIZ_TYPE, "1001", reportInfo);
                        }
                    }
                    return Status.DONE;
                }
            };

    /**
     * Empties the queue and resets the counter after calling taskExecutor.a(). Any failure is only
     * logged.
     */
    private static void unscheduleDetectProcedure() {
        try {
            taskExecutor.a();
            destroyedActivityInfos.clear();
            createdActivityCount.set(0);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "unscheduleDetectProcedure: ", e);
        }
    }


    /**
     * 1.检查开关和activity是否是目标类
     * 2.检查设备任务资源条件
     * 3.dump hprof文件
     * 4.提交分析任务
     */
    private static Boolean doDumpHprof(Boolean enable, String leakedActivityName, String leakedActivityKey, List<String> targetActvitys) {
        File file = null;
        try {
            reportInfo.put("isDumpHprof", "false");
            //只dump一次
            if (sharedPreferences.getBoolean("already_dump_heap", false)) {
                reportInfo.put("extInfo", "already_dump_heap");
                return false;
            }

            // A disabled or untargeted config returns without setting extInfo, which leaves
            // isDumpHprof as "false".
            if (!enable || null == targetActvitys || null == heapDumper) {
                return false;
            }

            if (!ActivityRefWatcher.checkTargetLeakActivitys(leakedActivityName, targetActvitys)) {
                reportInfo.put("extInfo", "checkTargetLeakActvitys is false");
                return false;
            }
            // Any result other than "ok" stops the dump, and the result text is reported as
            // extInfo.
            String checkRe = PredatorUtil.a();
            if (!"ok".equals(checkRe)) {
                reportInfo.put("extInfo", checkRe);
                return false;
            }
            reportInfo.put("isDumpHprof", "true");
            long start = System.currentTimeMillis();
            file = heapDumper.dumpHeap();
            reportInfo.put("dumpFileTime", String.valueOf(System.currentTimeMillis() - start));
            if (null != file) {
                // The flag is set before analysis is scheduled, so a later scan will not dump
                // again even if the analysis goes wrong.
                sharedPreferences.edit().putBoolean("already_dump_heap", true).apply();
                HeapDump heapDump = new HeapDump(file, leakedActivityKey, leakedActivityName);
                reportInfo.put("subBiz", SUB_BIZ_TYPE);
                CanaryWorkerTask canaryWorkerTask = new CanaryWorkerTask(heapDump, reportInfo);
                taskExecutor.a(canaryWorkerTask);
            } else {
                return false;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "doDumpHprof: ", e);
            // Deletes the dump file if a step after dumping throws, so no unscheduled file is left
            // behind.
            if (null != file) file.delete();
            return false;
        }
        return true;
    }

    /**
     * Returns true when any comma-separated name is in the target list. For example, "A,B" with
     * targets [B] gives true, and an empty name gives false.
     */
    private static Boolean checkTargetLeakActivitys(String leakedActivityName, List<String> targetActvitys) {
        if (!TextUtils.isEmpty(leakedActivityName)) {
            String[] split = leakedActivityName.split(",");
            if (split.length > 0) {
                for (String activityName : split) {
                    if (targetActvitys.contains(activityName)) {
                        return true;
                    }
                }
            } else {
                if (targetActvitys.contains(leakedActivityName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void onAlipayForeground() {

    }

    /**
     * Static, so a host callback can start a scan without a watcher reference. It is ignored until
     * a watcher has been constructed.
     */
    public static void onAlipayBackground() {
        if (taskExecutor != null) {
            taskExecutor.a(scanDestroyedActivitiesTask);
        }
    }

    /**
     * Overrides only creation and destruction. Creations feed the counter, and destroyed
     * activities enter the queue.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new ActivityLifeCycleCallbacksAdapter() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    ActivityRefWatcher.createdActivityCount.incrementAndGet();
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    pushDestroyedActivityInfo(activity);
                }
            };


    private static void pushDestroyedActivityInfo(Activity activity) {
        try {
            String activityName = activity.getClass().getName();
            final UUID uuid = UUID.randomUUID();
            final StringBuilder key = new StringBuilder("APM_RESCANARY_REFKEY");
            // Joins the class name with a random UUID written as two hex halves, so repeated
            // instances of one activity get distinct keys.
            key.append(activityName).append('_').append(Long.toHexString(uuid.getMostSignificantBits())).append(Long.toHexString(uuid.getLeastSignificantBits()));
            final DestroyedActivityInfo destroyedActivityInfo = new DestroyedActivityInfo(
                    key.toString(), activity, activityName, ActivityRefWatcher.createdActivityCount.get());
            ActivityRefWatcher.destroyedActivityInfos.add(destroyedActivityInfo);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "pushDestroyedActivityInfo: ", e);
        }
    }


    /**
     * Does nothing when there is no application, so the shared state is not reset in that case.
     */
    private void stopWatching() {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            unscheduleDetectProcedure();
        }
    }
}
