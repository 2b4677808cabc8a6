/*
 * Sets up the network probing plugins once per process and keeps them in a shared static map that
 * other code reads by string key. init2 runs under the class lock. It reads remote thresholds into
 * static fields, starts the network monitor and prepares the native libraries. It then registers
 * the traffic, net status and optional third party SDK plugins. Last it marks the module
 * initialized and starts net analysis and the DNS engine. getPlugin reads the map and returns null
 * for any key that was never registered, including every key before init2 has finished.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import com.youku.arch.analysis.net.NetAnalysisManager;
import com.youku.arch.beast.apas.remote.ApasServiceManager;
import com.youku.arch.solid.SoGroupLoader;
import com.youku.arch.solid.Status;
import com.youku.arch.solid.lifecycle.OnSoGroupStatusChangeListener;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.util.HashMap;
import java.util.Map;

import ntk.dns.DnsEngine;

import unnamed.CommonUtils;
import unnamed.EventHub;
import unnamed.LinkTurboKitProxy;
import unnamed.NetStatusManager;
import unnamed.NetworkMonitorManager;
import unnamed.NetworkThresholds;
import unnamed.SoGroupRequest;
import unnamed.SpeedTestThresholds;
import unnamed.StatusResult;
import unnamed.TaskDispatcher;

/**
 * 负责创建各类insight plugin
 */
public class ProbePluginManager {

    /**
     * Written only inside the synchronized init2 and read by getPlugin without a lock. Keys are
     * the strings used in init2, so a lookup must use exactly the same string.
     */
    public static Map<String, BasePlugin> plugins = new HashMap<>();
    /**
     * Volatile so a thread calling init2 sees a flag set by another thread. The synchronized
     * method also orders calls that reach the check.
     */
    public static volatile boolean initialized = false;

    /**
     * 初始化插件模块
     */
    public synchronized static void init2(Context context) {
        // A repeated call returns at once, so plugins are never created twice and the map keeps
        // the first instances.
        if (initialized) {
            return;
        }

        // A null context returns before the flag is set, so a later call with a real context can
        // still run the full setup.
        if (context == null) {
            return;
        }

        // debug变量初始化
        CommonUtils.initDebugFlag(context.getApplicationContext());
        // 读取配置
        loadRemoteConfig();

        // Runs after loadRemoteConfig, so the static thresholds already hold the remote or default
        // values when the monitor and the plugins below are created.
        NetworkMonitorManager.getInstance().init(context.getApplicationContext());

        loadQuicSo();

        // 流量插件
        TrafficPlugin trafficPlugin = new TrafficPlugin(context);
        // The traffic plugin is stored under the literal key "e". Callers must use that string to
        // fetch it.
        plugins.put("e", trafficPlugin);

        // 网络状态插件
        NetStatusPlugin netStatusPlugin = new NetStatusPlugin(context);
        plugins.put(NetStatusPlugin.STATUS_KEY, netStatusPlugin);

        // 第三方sdk监控
        ThirdSdkMonitorPlugin sdkMonitorPlugin = null;
        boolean isHonorSdkSupported = LinkTurboKitProxy.isHonorLinkTurboSupported();
        boolean isFanChangJuSdkSupported = BaseVideoListPresenter.isSupported();

        // The Honor check comes first. When both SDKs report support, only the Honor plugin is
        // registered, and when neither does, no entry exists under "ThirdSdkMonitorPlugin".
        if (isHonorSdkSupported) {
            sdkMonitorPlugin = new HonorLinkTurboPlugin(context);
        } else if (isFanChangJuSdkSupported) {
            sdkMonitorPlugin = new BaseVideoListPresenter(context);
        }

        if (sdkMonitorPlugin != null) {
            plugins.put("ThirdSdkMonitorPlugin", sdkMonitorPlugin);
        }

        // The flag is set before net analysis and DNS setup. If either of those fails, a later
        // init2 call still returns early and does not retry them.
        initialized = true;

        NetAnalysisManager.getInstance().init(context.getApplicationContext());

        // 提前做DNSEngine的初始化，失败时忽略
        try {
            // Catching Throwable means any failure here, including linkage errors, is ignored and
            // init2 still completes normally.
            DnsEngine.getInstance().init(context.getApplicationContext());
        } catch (Throwable tr) {

        }
    }

    /**
     * Returns null when the key is absent, for example "ThirdSdkMonitorPlugin" on a device with
     * neither SDK.
     */
    public static BasePlugin getPlugin(String key) {
        return plugins.get(key);
    }

    /**
     * Two requests are built. The "quic" group is only checked for download status, while the
     * "libcurl.so" request supplies the file path passed to System.load. The library is loaded at
     * once if the group is already downloaded, otherwise when its download callback fires.
     */
    private static void loadQuicSo() {
        SoGroupRequest request = new SoGroupRequest(1);
        request.soName = "quic";
        SoGroupRequest request1 = new SoGroupRequest(1);
        request1.soName = "libcurl.so";

        // The message of this result is treated as an absolute library path, and a null message
        // means there is nothing to load yet.
        StatusResult statusResult1 = SoGroupLoader.load(request1);

        // so已下载且libcurl路径可用时直接加载，否则等待下载完成
        if (SoGroupLoader.getStatus(request) == Status.DOWNLOADED && statusResult1.message != null) {
            // System.load runs later inside the submitted task on the dispatcher's IO thread, not
            // within this try block. This catch only covers the configure and submit calls.
            try {
                TaskDispatcher.configure("QuicSoLoader", 1);
                TaskDispatcher.submit("QuicSoLoader", "load_quic", TaskType.IO, Priority.IMMEDIATE, new Runnable() {
                    @Override
                    public void run() {
                        String path = statusResult1.message;
                        System.load(statusResult1.message);
                    }
                });
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        } else {
            // The listener is keyed on the quic group, but the path it loads comes from the
            // libcurl request.
            SoGroupLoader.registerListener(request, new OnSoGroupStatusChangeListener() {
                @Override
                public void onSoGroupDownloading(SoGroupRequest request) {
                }

                @Override
                public void onSoGroupDownloaded(SoGroupRequest request) {
                    // This asks for the libcurl request's details again instead of reusing
                    // statusResult1, so it gets the state after the download.
                    StatusResult result = SoGroupLoader.getSoGroupDetail(request1);
                    if (result.message != null) {
                        try {
                            // A load failure is printed and swallowed, so probing continues
                            // without the native library.
                            System.load(result.message);
                        } catch (UnsatisfiedLinkError e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSoGroupDownloadFail(SoGroupRequest request, int code) {

                }

                @Override
                public void onSoGroupEnabled(SoGroupRequest request) {

                }

                @Override
                public void onSoGroupDisabled(SoGroupRequest request) {

                }

                @Override
                public void onSoGroupInstalling(SoGroupRequest request) {

                }

                @Override
                public void onSoGroupInstalled(SoGroupRequest request) {

                }

                @Override
                public void onSoGroupInstallFail(SoGroupRequest request, int code) {

                }
            });
        }
    }

    /**
     * Every value comes from getConfig as a string with a string default and is parsed as an int.
     * Fields are static and shared with the rest of the module.
     */
    private static void loadRemoteConfig() {
        // One try covers every key, so the first bad value stops the rest. For example, if
        // "low_rssi_th" returned "abc", the SpeedTestThresholds fields above would keep their new
        // values. NetworkThresholds.lowRssiTh and all later fields would keep their previous
        // values, and neither configure call below would run.
        try {
            // wifi弱网
            SpeedTestThresholds.wifiLatencyTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_latency_th", "100"));
            SpeedTestThresholds.wifiLowRssiTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_low_rssi_th", "-77"));
            SpeedTestThresholds.wifiLowAsuTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_low_asu_th", "2"));
            SpeedTestThresholds.netMtopLatencyTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_net_mtop_latency_th", "200"));
            SpeedTestThresholds.netTcpinfoLatencyTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "wifi_monitor_net_tcpinfo_latency_th", "100"));


            // 流量相关配置
            int fdLeakTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "fd_leak_th", "800"));
            int trafficTotalTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "traffic_total_th", "10000"));
            int trafficEndpointTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "traffic_endpoint_th", "100"));
            SpeedTestThresholds.netTrafficLowQualityTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "net_traffic_low_quality_th", "900"));

            // 云端下发配置    *--NetworkThresholds--*
            NetworkThresholds.lowRssiTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_rssi_th", "-70"));
            NetworkThresholds.highRssiTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_rssi_th", "-60"));
            NetworkThresholds.highRouteRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_route_rt_th", "200"));
            NetworkThresholds.lowRouteRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_route_rt_th", "100"));
            NetworkThresholds.lowSignalStrengthTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_signal_strength_th", "2"));
            NetworkThresholds.highSignalStrengthTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_signal_strength_th", "4"));
            NetworkThresholds.lowMtopRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_mtop_rt_th", "300"));
            NetworkThresholds.highMtopRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_mtop_rt_th", "800"));


            NetworkThresholds.lowNtkRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_ntk_rt_th", "200"));
            NetworkThresholds.highNtkRtTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_ntk_rt_th", "500"));

            NetworkThresholds.lowNtkLastRcTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_ntk_last_rc_th", "2000"));
            NetworkThresholds.highNtkLastRcTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_ntk_last_rc_th", "1000"));

            NetworkThresholds.lowSpeedTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "low_speed_th", "500"));
            NetworkThresholds.highSpeedTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "high_speed_th", "1000"));

            // 是否开启基于鸿蒙本身的网络质量情况监听
            int hmsEnable = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_callback", "0"));
            // 是否开启基于鸿蒙本身的网络时延情况监听
            NetworkThresholds.enableHmsTh = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_th", "1"));
            // 是否开启基于鸿蒙本身的网络带宽情况监听
            int hmsBwEnable = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_hms_bw", "1"));
            // 最大存储容量
            NetworkThresholds.dbMaxCapacity = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "db_max_capacity", "50000"));
            // 是否开启4G网络监听
            NetworkThresholds.enableFreq4G = Integer.parseInt(ApasServiceManager.getInstance().getConfig("speed_test", "enable_freq_4G", "0"));

            int maxLoadingCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "max_loading_count", "5"));
            int minLoadingCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "min_loading_count", "1"));
            int midLoadingCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "mid_loading_count", "3"));
            int loadingInterval = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "loading_interval", "300"));
            int upLoadingInterval = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "up_loading_interval", "86400"));
            int upMaxLoadingInterval = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_fpx_strategy", "upmax_loading_interval", "604800"));
            // The six counts and intervals are passed by position. Reordering the locals or
            // arguments silently swaps their meaning.
            EventHub.getInstance().onEvent(maxLoadingCount, minLoadingCount, midLoadingCount, loadingInterval, upLoadingInterval, upMaxLoadingInterval);

            // 网速评估
            int loadingCount = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "loading_count", "2"));
            int loadingInternal = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "loading_internal", "1800"));
            int needSpeed = Integer.parseInt(ApasServiceManager.getInstance().getConfig("zreal_net_status", "need_speed", "1500"));
            // Configured only if every earlier parse succeeded. The three values are passed by
            // position: count, interval, then speed.
            NetStatusManager.getInstance().configure(loadingCount, loadingInternal, needSpeed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
