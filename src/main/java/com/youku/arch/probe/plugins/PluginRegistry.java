/*
 * Builds a static registry of network-monitoring plugins once per process and prepares what they
 * depend on. init first copies remote configuration strings into static thresholds in
 * WifiMonitorConfig, ProbeConfig, FpxStrategy and NetStatusStrategy. It then starts the collector,
 * arranges native library loading, and stores the plugins under fixed keys. The initialized flag
 * guards against repeating this work, and getPlugin reads the resulting map. Every method first
 * checks $surgeonFlag and may hand the call to it instead of running its own body.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.analysis.net.FpxStrategy;
import com.youku.arch.analysis.net.NetAnalysisManager;
import com.youku.arch.analysis.net.NetStatusStrategy;
import com.youku.arch.beast.apas.remote.ApasServiceManager;
import com.youku.arch.engine.ProbeEngine;
import com.youku.arch.probe.core.ProbeCollector;
import com.youku.arch.probe.core.ProbeConfig;
import com.youku.arch.probe.core.WifiMonitorConfig;
import com.youku.arch.solid.SolidServer;
import com.youku.arch.solid.Status;
import com.youku.arch.solid.lifecycle.OnSoGroupStatusChangeListener;
import com.youku.arch.solid.lifecycle.SolidRequest;
import com.youku.arch.solid.lifecycle.SolidResponse;
import com.youku.base.app.AppContextHolder;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskRunnerProviderProxy;
import com.youku.middlewareservice.provider.task.TaskType;

import java.util.HashMap;
import java.util.Map;

import ntk.dns.DnsEngine;

/**
 * Plugin 注册中心
 */
public class PluginRegistry {
    /**
     * Checked by every method through InstrumentAPI.support with a per-method key: "1" for init,
     * "2" for choosing the third-party plugin, "3" for loadQuicSo, "4" for loadRemoteConfig and
     * "5" for getPlugin. When support returns true, surgeon$dispatch receives the arguments and
     * the method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Volatile so threads calling outside the lock see the latest value. init only sets it after
     * the plugins are stored, and it is never reset, so later init calls do nothing.
     */
    public static volatile boolean initialized = false;
    /**
     * A plain HashMap that is written only inside the synchronized init and read by getPlugin
     * without a lock. Its keys are "e", "c" and "ThirdSdkMonitorPlugin".
     */
    public static Map<String, BasePlugin> plugins = new HashMap<>();

    /**
     * Synchronized so two concurrent callers cannot both pass the initialized check. A null
     * context does nothing and leaves initialized false, so a later call with a real context can
     * still initialize.
     */
    public static synchronized void init(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{context});
            return;
        }
        if (!initialized && context != null) {
            AppContextHolder.setContext(context.getApplicationContext());
            // Runs before the collector and plugins are built, so the static thresholds already
            // hold remote values when those objects are created.
            loadRemoteConfig();
            ProbeCollector.getInstance().init(context.getApplicationContext());
            loadQuicSo();
            plugins.put("e", new WifiMonitorPlugin(context));

            plugins.put("c", new NetConnMonitorPlugin(context));
            // Stays null when neither SDK is enabled, so no "ThirdSdkMonitorPlugin" entry is
            // stored.
            ThirdSdkMonitorPlugin plugin = null;
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                plugin = (ThirdSdkMonitorPlugin) $surgeonFlag.surgeon$dispatch("2", new Object[]{context});
            } else {
                boolean isHonorEnabled = ProbeEngine.isHonorEnabled();
                boolean isSdkEnabled = SdkMonitorPlugin.isSdkEnabled();
                // Honor takes precedence. If both flags are true, only HonorSdkMonitorPlugin is
                // created.
                if (isHonorEnabled) {
                    plugin = new HonorSdkMonitorPlugin(context);
                } else if (isSdkEnabled) {
                    plugin = new SdkMonitorPlugin(context);
                }
            }
            if (plugin != null) {
                plugins.put("ThirdSdkMonitorPlugin", plugin);
            }
            // Set before NetAnalysisManager and DnsEngine start. An exception from
            // NetAnalysisManager would leave the flag true, so retrying init would not run that
            // step again.
            initialized = true;
            NetAnalysisManager.getInstance().init(context.getApplicationContext());
            // Any Throwable from DnsEngine init is swallowed, so init still returns normally.
            try {
                DnsEngine.getInstance().init(context.getApplicationContext());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns null for an unknown key, or for any key before init has run.
     */
    public static BasePlugin getPlugin(String type) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (BasePlugin) $surgeonFlag.surgeon$dispatch("5", new Object[]{type});
        }
        return plugins.get(type);
    }

    /**
     * Looks up the status of the "quic" group and the info for "libcurl.so". It loads the library
     * only when quic is DOWNLOADED and the curl response has a non-null path. Otherwise it asks
     * SolidServer to fetch the quic group, using a listener that overrides nothing.
     */
    private static void loadQuicSo() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[0]);
            return;
        }
        final SolidRequest quicRequest = new SolidRequest();
        quicRequest.name = "quic";
        SolidRequest curlRequest = new SolidRequest();
        curlRequest.name = "libcurl.so";
        SolidResponse curlResponse = SolidServer.getSoInfo(curlRequest);
        if (SolidServer.getStatus(quicRequest) == Status.DOWNLOADED && curlResponse.path != null) {
            try {
                // The load is done by an IO task at IMMEDIATE priority in the "QuicSoLoader" group
                // rather than on the caller's thread, which still holds init's lock.
                TaskRunnerProviderProxy.createGroup("QuicSoLoader", 1);
                TaskRunnerProviderProxy.runTask("QuicSoLoader", "load_quic", TaskType.IO, Priority.IMMEDIATE, new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        String quicPath = curlResponse.path;
                        // System.load needs an absolute file path. The path comes from
                        // curlResponse, which the anonymous class captures from the enclosing
                        // method.
                        System.load(curlResponse.path);
                    }
                });
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        } else {
            SolidServer.requestGroup(quicRequest, new OnSoGroupStatusChangeListener() {
            });
        }
    }

    /**
     * Each value comes from ApasServiceManager.getConfig with a namespace, a key and a fallback
     * string, and is then parsed as an int. All parses share one try block, so the first
     * non-numeric value throws and stops everything after it. For example, if "low_rssi_th"
     * returned "abc", the WifiMonitorConfig fields above it would already be updated.
     * ProbeConfig.lowRssiThreshold and every later field would keep their previous values, and
     * neither strategy's updateConfig would run.
     */
    private static void loadRemoteConfig() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[0]);
            return;
        }
        try {
            WifiMonitorConfig.latencyThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_latency_th", "100"));
            WifiMonitorConfig.lowRssiThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_low_rssi_th", "-77"));
            WifiMonitorConfig.lowAsuThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_low_asu_th", "2"));
            WifiMonitorConfig.mtopLatencyThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_net_mtop_latency_th", "200"));
            WifiMonitorConfig.tcpInfoLatencyThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_net_tcpinfo_latency_th", "100"));
            // These three results are not stored, but a malformed value still throws and ends the
            // sequence.
            Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "fd_leak_th", "800"));
            Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "traffic_total_th", "10000"));
            Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "traffic_endpoint_th", "100"));
            WifiMonitorConfig.trafficLowQualityThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "net_traffic_low_quality_th", "900"));
            ProbeConfig.lowRssiThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_rssi_th", "-70"));
            ProbeConfig.highRssiThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_rssi_th", "-60"));
            ProbeConfig.highRouteRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_route_rt_th", "200"));
            ProbeConfig.lowRouteRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_route_rt_th", "100"));
            ProbeConfig.lowSignalStrengthThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_signal_strength_th", "2"));
            ProbeConfig.highSignalStrengthThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_signal_strength_th", "4"));
            ProbeConfig.lowMtopRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_mtop_rt_th", "300"));
            ProbeConfig.highMtopRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_mtop_rt_th", "800"));
            ProbeConfig.lowNtkRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_ntk_rt_th", "200"));
            ProbeConfig.highNtkRtThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_ntk_rt_th", "500"));
            ProbeConfig.lowNtkLastRcThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_ntk_last_rc_th", "2000"));
            ProbeConfig.highNtkLastRcThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_ntk_last_rc_th", "1000"));
            ProbeConfig.lowSpeedThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_speed_th", "500"));
            ProbeConfig.highSpeedThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_speed_th", "1000"));
            // Parsed only for validation like the lines above, and the same holds for
            // "enable_hms_bw" two lines below.
            Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_callback", "0"));
            ProbeConfig.enableHmsThreshold = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_th", "1"));
            Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_bw", "1"));
            ProbeConfig.dbMaxCapacity = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "db_max_capacity", "50000"));
            ProbeConfig.enableFreq4G = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_freq_4G", "0"));
            // The six fpx values are collected into locals and passed in one call, so FpxStrategy
            // receives either all of them or none. The argument order is max, min, mid, interval,
            // up interval and upmax interval.
            int maxCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "max_loading_count", "5"));
            int minCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "min_loading_count", "1"));
            int nearMaxCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "mid_loading_count", "3"));
            int minInternal = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "loading_interval", "300"));
            int maxInternal = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "up_loading_interval", String.valueOf(86400)));
            int maxShowInternal = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "upmax_loading_interval", String.valueOf(604800)));
            FpxStrategy.getInstance().updateConfig(maxCount, minCount, nearMaxCount, minInternal, maxInternal, maxShowInternal);
            // The three net-status values follow the same all-or-nothing pattern. They are applied
            // together only if every earlier parse succeeded.
            int netLoadingAndreportNum = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "loading_count", "2"));
            int netLoadingTime = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "loading_internal", String.valueOf(1800)));
            int needSpeed = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "need_speed", String.valueOf(1500)));
            NetStatusStrategy.getInstance().updateConfig(netLoadingAndreportNum, netLoadingTime, needSpeed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
