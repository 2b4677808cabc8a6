/*
 * Loads APM configuration and starts monitors when run in the main process; in other processes it
 * does nothing. It initializes app memory monitoring and close-guard detection. It then reads
 * aspect-processor, record-limit and file-delete interception settings from ConfigService and
 * mirrors them into the "apm-configurations" preferences. A listener keeps those preferences
 * updated when the config changes. Further config keys optionally start activity reference
 * watching, a runnable task listener and a heap dump manager. Any throw during the run turns the
 * aspect processor off.
 */
package com.alipay.android.phone.mobilesdk.apm.pipeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.apm.diagnosis.RunnableTaskWatcher;
import com.alipay.android.phone.mobilesdk.apm.memory.appmem.AppMemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.memory.guard.CloseGuardManager;
import com.alipay.android.phone.mobilesdk.apm.resource.watcher.ActivityRefWatcher;
import com.alipay.android.phone.mobilesdk.apm.resource.watcher.DumpHprofManager;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.pipeline.TaskDiagnosisManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ApmPipelineValve implements Runnable {

    public static final String TAG = "ApmPipelineValve";
    @SuppressLint("CommitPrefEdits")
    @Override
    public void run() {
        try {
            if (LoggerFactory.getProcessInfo().isMainProcess()) {
                // 初始化App内存监控
                AppMemoryMonitor.getInstance().init();

                CloseGuardManager.getInstance().startDetect();

                SharedPreferences preferences = LauncherApplicationAgent.getInstance().getSharedPreferences("apm-configurations", Context.MODE_PRIVATE);

                ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                    ConfigService.class.getName());

                boolean useAspectProcessor = "true".equals(configService.getConfig("use_aj_processor"));
                // Only switches the processor off; a "true" config leaves the flag as it already
                // is.
                if (!useAspectProcessor) {
                    AliAspectCenter.useAspectProcessor = false; // 未开启时关闭aspect processor
                }

                // Only stored here; unlike the listener, it never changes the global flag at
                // startup.
                boolean useAspectProcessorForMassiveLog = "true".equals(configService.getConfig("use_aj_processor_with_massive_log")) ;

                String maxRecordSizeStr = configService.getConfig("auth_monitor_max_num");
                // Empty means -1. A non-numeric value throws, skipping every later step including
                // the preference write, and the catch turns the processor off.
                int maxRecordSize = TextUtils.isEmpty(maxRecordSizeStr) ? -1 : Integer.valueOf(maxRecordSizeStr);

                boolean interceptSwitch = false;
                boolean isIntercept = false;
                String interceptInvalidFileDelete = configService.getConfig("intercept_invalid_file_delete");
                if (!TextUtils.isEmpty(interceptInvalidFileDelete)) {
                    // Invalid JSON throws into the same outer catch; each missing field stays
                    // false.
                    JSONObject object = new JSONObject(interceptInvalidFileDelete);
                    interceptSwitch = object.optBoolean("switch", false);
                    isIntercept = object.optBoolean("intercept", false);
                }

                // commit writes all five values synchronously, before the listener exists, so
                // later changes overwrite this snapshot.
                preferences.edit().putBoolean("use_aj_processor", useAspectProcessor)
                        .putBoolean("use_aj_processor_with_massive_log", useAspectProcessorForMassiveLog)
                        .putInt("auth_monitor_max_num", maxRecordSize)
                        .putBoolean("switch", interceptSwitch)
                        .putBoolean("intercept", isIntercept)
                        .commit();
                LoggerFactory.getTraceLogger().info(TAG, "Apm configurations have been loaded, useAJ: " + useAspectProcessor
                        + ", useAJForML: " + useAspectProcessorForMassiveLog
                        + ", maxAJRecordSize: " + maxRecordSize);

                configService.addConfigChangeListener(new AspectConfigListener());

                // Only the exact string "true" enables resource checking.
                boolean useResourceCheck = "true".equals(configService.getConfig("apm_resource_check"));
                if (useResourceCheck) {
                    // Activity监控和检测
                    ActivityRefWatcher activityRefWatcher = new ActivityRefWatcher(LauncherApplicationAgent.getInstance().getApplicationContext(), LauncherApplicationAgent.getInstance().getBaseContext());
                    activityRefWatcher.start();
                }

                LoggerFactory.getTraceLogger().info(TAG, "Memory resource check, useResourceCheck: " + useResourceCheck);

                // runnableTask check configurations
                String runnableTaskConfig = configService.getConfig("apm_runnable_task_check");
                if (!TextUtils.isEmpty(runnableTaskConfig)) {
                    // Malformed JSON throws into the outer catch, which disables the aspect
                    // processor.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(runnableTaskConfig);
                    if(jsonObject != null) {
                        // Stays false when the key is absent.
                        Boolean useRunnableTaskCheck = false;
                        if (jsonObject.containsKey("thread_check_enable")) {
                            useRunnableTaskCheck = jsonObject.getBoolean("thread_check_enable");
                        }
                        if(useRunnableTaskCheck) { //useRunnableTaskCheck 为true时才注册listener
                            // The watcher receives the whole config object.
                            TaskDiagnosisManager.setTaskListener(new RunnableTaskWatcher(jsonObject));
                        }
                        LoggerFactory.getTraceLogger().info(TAG, "runnableTask check, useRunnableTaskCheck: " + useRunnableTaskCheck);
                    }
                }

                //启动dump hprof task
                String hprofDumpTaskConfig = configService.getConfig("apm_dump_hprof");
                String dumpTaskConfigMessage = "apm_dump_hprof_task config is "+hprofDumpTaskConfig;

                if (!TextUtils.isEmpty(hprofDumpTaskConfig)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(hprofDumpTaskConfig);
                    // Matches only when the value is the JSON string "true"; a JSON boolean true
                    // does not equal the String.
                    if("true".equals(jsonObject.get("dump_heap_enable"))){
                        DumpHprofManager dumpHprofTask = new DumpHprofManager(LauncherApplicationAgent.getInstance().getApplicationContext());
                    }
                }
            }
        } catch (Throwable throwable) {
            // Reached by any failure in the run, including from monitors started earlier, so one
            // bad key turns the processor off.
            AliAspectCenter.useAspectProcessor = false; // fatal error to disable aspect processor!
            LoggerFactory.getTraceLogger().error(TAG, "Can't parse apm configurations, force close aj processor!", throwable);
        }
    }

    private static final class AspectConfigListener implements ConfigService.ConfigChangeListener {
        /**
         * Only these four keys trigger onConfigChange.
         */
        private final List<String> keys = Arrays.asList("use_aj_processor", "use_aj_processor_with_massive_log", "auth_monitor_max_num", "intercept_invalid_file_delete");

        @Override
        public List<String> getKeys() {
            return keys;
        }

        @Override
        public void onConfigChange(String key, String value) {
            try {
                LoggerFactory.getTraceLogger().info(TAG, "Found aspectJ configurations have been changed, " + key + ": " + value);
                SharedPreferences preferences = LauncherApplicationAgent.getInstance().getSharedPreferences("apm-configurations", Context.MODE_PRIVATE);

                switch (key) {
                    case "use_aj_processor":
                    case "use_aj_processor_with_massive_log":
                        // Here either key set to anything but "true" turns the global processor
                        // off, including the massive-log key.
                        boolean enable = "true".equals(value);
                        if (!enable) {
                            AliAspectCenter.useAspectProcessor = false; // 未开启时关闭aspect processor
                        }
                        // apply writes asynchronously, unlike the commit in run.
                        preferences.edit().putBoolean(key, enable).apply();
                        break;
                    case "auth_monitor_max_num":
                        // Empty means -1; a non-numeric value throws, is logged, and leaves the
                        // stored value unchanged.
                        preferences.edit().putInt(key, TextUtils.isEmpty(value) ? -1 : Integer.valueOf(value)).apply();
                        break;
                    case "intercept_invalid_file_delete":
                        boolean interceptSwitch = false;
                        boolean isIntercept = false;
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject object = new JSONObject(value);
                            // Without an explicit default, optBoolean yields false for missing or
                            // non-boolean fields.
                            interceptSwitch = object.optBoolean("switch");
                            isIntercept = object.optBoolean("intercept");
                        }
                        // An empty value resets both flags to false.
                        preferences.edit().putBoolean("switch", interceptSwitch).putBoolean("intercept", isIntercept).apply();
                        break;
                }
            } catch (Throwable e) {
                // Failures are only logged; a processor switch-off made before the failure stays
                // in effect.
                LoggerFactory.getTraceLogger().error(TAG, "Can't process config value, " + key + ": " + value, e);
            }
        }
    }
}
