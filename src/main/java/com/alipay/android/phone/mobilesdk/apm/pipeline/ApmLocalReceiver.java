/*
 * Starts and stops memory monitoring, activity reference watching and runnable analysis as
 * framework lifecycle broadcasts arrive, and sets up those monitors once the client monitor is
 * ready. onReceive dispatches on the action. Going to the foreground decides whether runnable
 * analysis should start and starts the memory monitor. A user-leave hint stops both and queues a
 * maps parse 30 seconds later. onSetupMonitor registers a background delegate that also stops
 * analysis. In the main process it then starts analysis from a local preference, schedules a maps
 * dump from a comma-separated config and starts the AOP memory monitor. Two static flags keep the
 * start paths from running twice.
 */
package com.alipay.android.phone.mobilesdk.apm.pipeline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.memory.HAMemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.memory.withaop.MemMonitorWithAOP;
import com.alipay.android.phone.mobilesdk.apm.resource.diagnos.MeminfoMapsDump;
import com.alipay.android.phone.mobilesdk.apm.resource.diagnos.PerfMemMonitor;
import com.alipay.android.phone.mobilesdk.apm.resource.watcher.ActivityRefWatcher;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.pipeline.analysis.AnalysedRunnableManager;
import com.alipay.mobile.mdap.MdapLogDispatcher;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 接收Framework广播
 */
public class ApmLocalReceiver extends BroadcastReceiver {
    /**
     * True between a startWorking call and its matching stopWorking call; every start and stop
     * path checks it, so the manager is only toggled on a real change of state.
     */
    private static boolean analysedRunnableActive = false;
    /**
     * Set once and never cleared here, so startMonitor runs at most once per process.
     */
    private static boolean memMonitorAopStarted = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().info("ApmLocalReceiver", "receive by intent: " + intent);
        // Logged before the null check; string concatenation renders a null intent as "null".
        if (intent == null) return;

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

        // Any throw is logged and swallowed, but the rest of that branch is skipped, e.g. if
        // configureAnalysedRunnable throws, the memory monitor is not started.
        try {
            // Actions are matched case-insensitively.
            if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(action)) {
                configureAnalysedRunnable(context);
                ActivityRefWatcher.onAlipayForeground();
                HAMemoryMonitor.getInstance().start();
            } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
                stopAnalysedRunnable();
                ActivityRefWatcher.onAlipayBackground();
                // 延时启动maps解析
                PerfMemMonitor.getHandler().postDelayed(new MeminfoMapsDump.MeminfoMapsParseRunnable(), 30 * 1000L);
                // The 30000 ms delayed parse is posted before the memory monitor stops; it is not
                // cancelled by a later foreground broadcast.
                HAMemoryMonitor.getInstance().stop();
            } else if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)) {
                // Resume and all-stopped only toggle the memory monitor, leaving runnable analysis
                // and reference watching untouched.
                HAMemoryMonitor.getInstance().start();
            } else if ("com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED".equalsIgnoreCase(action)) {
                HAMemoryMonitor.getInstance().stop();
            } else {
                LoggerFactory.getTraceLogger().warn("ApmLocalReceiver", "no such action: " + action);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("ApmLocalReceiver", t);
        }
    }

    /**
     * ClientMonitor初始化完成后调用
     */
    public static void onSetupMonitor(Context context) {
        // The foreground callback does nothing; the background callback stops runnable analysis,
        // the same as the user-leave path.
        TianyanMonitorDelegator.putClientAutoEventDelegate("ApmLocalReceiver",
                new TianyanMonitorDelegator.ClientAutoEventDelegate() {
                    @Override
                    public Object onMonitorForeground(String cause, Context ctx, String appId, long duration) {
                        return null;
                    }

                    @Override
                    public Object onMonitorBackground(String cause, Context ctx, String appId, long duration) {
                        ApmLocalReceiver.stopAnalysedRunnable();
                        return null;
                    }
                });

        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            // 主进程里启动的runnable分析
            startAnalysedRunnableIfEnabled(context);
            // 启动maps dump
            scheduleMemMapsDump(context);

            //启动MemMonitorWithAop监控
            startMemMonitorWithAop();
        }
    }

    /**
     * Idempotent: a second call while inactive is a no-op.
     */
    static void stopAnalysedRunnable() {
        if (analysedRunnableActive) {
            analysedRunnableActive = false;
            AnalysedRunnableManager.stopWorking();
        }
    }

    private static void startAnalysedRunnable() {
        if (!analysedRunnableActive) {
            analysedRunnableActive = true;
            AnalysedRunnableManager.startWorking();
        }
    }

    /**
     * Runs only when analysis is inactive and the process was started by an activity; a failed
     * preference read leaves it disabled.
     */
    private static void startAnalysedRunnableIfEnabled(Context context) {
        if (!analysedRunnableActive
                && LoggerFactory.getProcessInfo().isStartupByAnyActivity()) {
            boolean enabled = false;
            try {
                enabled = PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("perf_opt_analyse_runnable", false);
            } catch (Throwable t) {
                //ignore
            }
            if (enabled) {
                startAnalysedRunnable();
            }
        }
    }

    private static void configureAnalysedRunnable(Context context) {
        if (!analysedRunnableActive && LoggerFactory.getProcessInfo().isMainProcess()) {
            UpgradeHelper.UpgradeEnum upgrade = UpgradeHelper.getInstance(context).getUpgrade();
            // A fresh install or upgrade starts analysis unconditionally and leaves the switcher
            // map unset.
            if (UpgradeHelper.UpgradeEnum.NEW == upgrade
                    || UpgradeHelper.UpgradeEnum.UPGRADE == upgrade) {
                // 首次安装或升级
                startAnalysedRunnable();
            } else {
                String config = TianyanLoggingStatus.getConfigValueByKey(
                        "perf_opt_analyse_runnable", "");
                LoggerFactory.getTraceLogger().info("ApmLocalReceiver",
                        "startAnalysedRunnableManager: " + config);
                // Only the exact string "true" gives the switcher map {default=true}.
                if ("true".equals(config)) {
                    Map<String, Boolean> map = new HashMap<>();
                    map.put("default", true);
                    ClientMonitorAgent.setAnalysedRunnableSwitcher(map);
                    startAnalysedRunnable();
                } else {
                    // The map is null for any config not starting with "true|" (e.g. "" or
                    // "false") and is still handed to the agent; analysis starts only when
                    // "default" is true, which the parser sets on every non-null map.
                    Map<String, Boolean> map = parseAnalysedRunnableSwitcher(config);
                    ClientMonitorAgent.setAnalysedRunnableSwitcher(map);

                    if (map != null && Boolean.TRUE.equals(map.get("default"))) {
                        startAnalysedRunnable();
                    }
                }
            }
        }
    }

    /**
     * 解析runnable.switcher
     */
    private static Map<String, Boolean> parseAnalysedRunnableSwitcher(String config) {
        // Example: "true|a:true#b:false#c" gives {a=true, b=false, default=true}; "c" has no colon
        // and "x:y:z" has three parts, so both are dropped; a value like "TRUE" maps to false.
        Map<String, Boolean> map = null;
        try {
            if (config.startsWith("true|")) { // true|switcher1:true#switcher2:false
                config = config.substring("true|".length());
                String[] switchers = config.split("#");
                map = new HashMap<>();
                for (String switcher : switchers) {
                    String[] kv = switcher.split(":");
                    if (kv.length == 2) {
                        map.put(kv[0], "true".equals(kv[1]));
                    }
                }

                // 永远打开default监听
                map.put("default", true);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("ApmLocalReceiver", t);
        }
        return map;
    }

    /**
     * 启动maps dump
     */
    private static void scheduleMemMapsDump(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String config = preferences.getString("config_mem_maps_dump", "");
        if (!TextUtils.isEmpty(config)) {
            // Six fields are expected: field 0 must be "true" and field 1 is the minimum seconds
            // between dumps; the whole array goes to PerfMemMonitor.
            String[] values = config.split(",");
            if (values.length == 6) {
                try {
                    if (!"true".equals(values[0])) return;

                    int last_seconds = Integer.parseInt(values[1]); //距离上次dump的最小间隔
                    long last = preferences.getLong("perf_mem_dump_last_timestamp", -1L);
                    long now = SystemClock.elapsedRealtime();
                    // Example: last=100000, now=400000, last_seconds=600 gives 300000 < 600000, so
                    // it returns. A stored value above now, as after a reboot resets
                    // elapsedRealtime, lets the dump proceed.
                    if (last <= now && (now - last) < TimeUnit.SECONDS.toMillis(last_seconds)) return;
                    // Recorded when the dump is scheduled, so the interval counts from scheduling.
                    preferences.edit().putLong("perf_mem_dump_last_timestamp", now).apply();
                } catch (Throwable t) {
                    // A non-numeric interval or a preference failure abandons scheduling silently.
                    return;
                }

                // The same monitor receives both behavior events and advice on each startApp call.
                PerfMemMonitor memMonitor = new PerfMemMonitor(values);
                MdapLogDispatcher.registerBehaviorEventListener(memMonitor);
                String pointcut = "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)";
                FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{pointcut}, memMonitor);
            }
        }
    }

    /**
     * 启动MemMonitorWithAop监控
     */
    private static void startMemMonitorWithAop() {
        // Only the exact config value "yes" enables it.
        if (!memMonitorAopStarted
                && "yes".equals(TianyanLoggingStatus.getConfigValueByKey("perf_mem_with_aop_open", ""))) {
            memMonitorAopStarted = true;
            MemMonitorWithAOP.getInstance().startMonitor();
        }
    }

}
