/*
 * Takes an Android heap dump when asked and hands it to a background analysis task, gated by
 * remote config and a cooldown saved across runs. The constructor fills the static executor, heap
 * dumper, preferences and config service, then registers the instance as the monitor's heap-dump
 * processor. Calls to dumpHprof or doDumpHprof submit the single shared dumpTask. That task reads
 * config, checks the cooldown and PredatorUtil's conditions, dumps the heap and submits a
 * CanaryWorkerTask. All state is static, so every instance shares it, and each construction
 * replaces it.
 */
package com.alipay.android.phone.mobilesdk.apm.resource.watcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.apm.resource.CanaryWorkerTask;
import com.alipay.android.phone.mobilesdk.apm.resource.RetryableTaskExecutor;
import com.alipay.android.phone.mobilesdk.apm.resource.analyer.model.HeapDump;
import com.alipay.android.phone.mobilesdk.apm.resource.common.utils.PredatorUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.api.DevicePerformanceToolset;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DumpHprofManager implements DevicePerformanceToolset.DumpProcessor.IDumpHprofProcessor {

    /**
     * Returns DONE only when a non-null dump file was handed to a CanaryWorkerTask; every other
     * path, including disabled config, returns FAILED. The finally block then either saves the
     * dump time or reports dumpParams.
     */
    private static final RetryableTaskExecutor.RetryableTask dumpTask =
            new RetryableTaskExecutor.RetryableTask() {
                @Override
                public final Status execute() {
                    File hprof = null;
                    // Reset at the start so the finally block sees only the outcome of this run.
                    hasDumped = false ;
                    try {
                        // A new map each run; isDumpHprof stays false unless the dump step is
                        // reached, so the report shows how far the run got.
                        dumpParams = new HashMap<String, String>();
                        dumpParams.put("isDumpHprof", "false");
                        Boolean isDumpHeapEnable = false ;
                        String dumpHeapConfig = configService.getConfig("apm_dump_hprof");
                        if (dumpHeapConfig != null) {
                            JSONObject dumpHeapConfigJson = JSON.parseObject(dumpHeapConfig);
                            if(dumpHeapConfigJson.containsKey("dump_heap_enable")){
                                isDumpHeapEnable = "true".equals(dumpHeapConfigJson.get("dump_heap_enable")) ;
                            }
                            if(dumpHeapConfigJson.containsKey("dump_max_size")) {
                                int configMaxSize = dumpHeapConfigJson.getIntValue("dump_max_size");
                                // The size can only grow: with 20480 held, a configured 10000
                                // leaves it at 20480, while 30000 raises it.
                                maxHprofSize = maxHprofSize >=configMaxSize ? maxHprofSize : configMaxSize ;
                            }
                            if(dumpHeapConfigJson.containsKey("dump_interval_time")) {
                                long configDumpIntervalMils = dumpHeapConfigJson.getLongValue("dump_interval_time");
                                // Config is in minutes: 120 becomes 7,200,000 ms. Zero or negative
                                // keeps the current value.
                                dumpIntervalMillis = configDumpIntervalMils > 0? TimeUnit.MINUTES.toMillis(configDumpIntervalMils) : dumpIntervalMillis;
                            }
                        }
                        // With no stored time the default 0 gives a huge elapsed value, so the
                        // first run passes the check.
                        Long detectTime = System.currentTimeMillis() - prefs.getLong("last_dump_time", 0);
                        // With the default 86,400,000 ms, a dump one hour ago gives 3,600,000,
                        // which is below it, so the run fails with CHECK_INTERVAL_TIME.
                        if (detectTime < dumpIntervalMillis) {
                            LoggerFactory.getTraceLogger().info(TAG,
                                    String.format("DumpHprofManager last_detect_time is %s 小于阈值 %s，so return", detectTime, dumpIntervalMillis));
                            dumpParams.put("extInfo", "CHECK_INTERVAL_TIME");
                            return Status.FAILED;
                        }
                        // When dumping is disabled or no dumper exists, control falls through to
                        // the final FAILED and the finally block still sends the report.
                        if (isDumpHeapEnable && heapDumper != null) {

                            String checkResult = PredatorUtil.checkTaskCondition();
                            // Any answer other than "ok" is recorded as extInfo and ends the run.
                            if(!"ok".equals(checkResult)){
                                dumpParams.put("extInfo", checkResult ) ;
                                return Status.FAILED ;
                            }
                            dumpParams.put("isDumpHprof", "true") ;
                            Long start = System.currentTimeMillis();
                            hprof = heapDumper.dumpHeap();
                            LoggerFactory.getTraceLogger().info(TAG, String.format("mHeapDumper.dumpHeap hprof file use time:%d", System.currentTimeMillis() - start));
                            dumpParams.put("dumpFileTime", String.valueOf(System.currentTimeMillis() - start)) ;
                            // A null file skips the hand-off, leaving hasDumped false and the
                            // result FAILED.
                            if (hprof != null) {
                                dumpParams.put("subBiz", SUB_BIZ_TYPE);
                                HeapDump heapDump = new HeapDump(hprof, "", "");
                                taskExecutor.submit(new CanaryWorkerTask(heapDump, dumpParams));
                                hasDumped = true ;
                                return Status.DONE;
                            }
                        }
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error(TAG, "doDumpHprof: ", t);
                        // Removes the dump file if one was produced before the exception.
                        if(hprof != null) {
                            hprof.delete() ;
                        }
                    } finally {
                        // The cooldown timestamp is stored only after a successful hand-off, so
                        // failed runs do not delay the next attempt.
                        if (hasDumped) {
                            prefs.edit().putLong("last_dump_time", System.currentTimeMillis()).apply();
                        }
                        // The map always holds isDumpHprof, so every run without a hand-off is
                        // reported under code 1001.
                        if(dumpParams.size() > 0 && !hasDumped){
                            LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, SUB_BIZ_TYPE, "1001", dumpParams);
                        }
                    }
                    return Status.FAILED;
                }
            };

    static RetryableTaskExecutor taskExecutor;

    private final long taskIntervalMillis = TimeUnit.SECONDS.toMillis(5);

    static AndroidHeapDumper heapDumper = null;

    /**
     * Default floor for the maximum dump size; config can only raise it.
     */
    static int maxHprofSize = 20 * 1024;

    /**
     * Default cooldown between dumps: one day.
     */
    static long dumpIntervalMillis = TimeUnit.MINUTES.toMillis(60 * 24);

    private final DumpStorageManager dumpStorageManager;

    static SharedPreferences prefs;

    // set when the current run has handed a heap dump over for analysis
    static boolean hasDumped = false ;

    static ConfigService configService;

    static Map<String, String> dumpParams ;

    private static final String TAG = "ApmResourceCheck";

    public static final String BIZ_TYPE = "APM_RESOURCE_CHECK";

    public static final String SUB_BIZ_TYPE = "DUMP_HPROF_ANALYSIS";


    public DumpHprofManager(Context context) {
        // Replaces the shared executor; tasks retry at a 5-second interval.
        taskExecutor = new RetryableTaskExecutor(taskIntervalMillis);
        dumpStorageManager = new DumpStorageManager(context);
        heapDumper = new AndroidHeapDumper(dumpStorageManager);
        // The cooldown timestamp lives in these preferences and outlasts the process.
        prefs = LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences("memory_detect_default", 0);
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // Registers this instance so dump requests from the monitor reach dumpHprof.
        MonitorFactory.getMonitorContext().getDevicePerformanceToolset().getDumpProcessor().setIDumpHprofProcessor(this);
    }

    public static void doDumpHprof() {
        // Nothing is submitted until a DumpHprofManager has been constructed.
        if (taskExecutor != null) {
            taskExecutor.submit(dumpTask);
        }
    }

    @Override
    public void dumpHprof() {
        doDumpHprof();
    }
}
