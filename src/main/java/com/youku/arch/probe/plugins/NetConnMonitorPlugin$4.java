/*
 * Worker thread for NetConnMonitorPlugin that fills that plugin's fields in order. It reads the
 * last loading time saved by the speed test, derives networkKey from the active network, then uses
 * the NetConfigManager singleton to load, copy, apply and save the configuration and pick the
 * quality config for networkKey. It finishes by calling NetConnMonitorPlugin.onConfigLoaded. Any
 * exception ends the remaining steps and is printed, so that callback is skipped.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.phone.deviceinfo.WifiInfoUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.NetConfigManager;
import unnamed.NetUtils;
import unnamed.ProbeSettings;

/**
 * 读取测速结果和当前网络标识, 并加载配置
 */
public class NetConnMonitorPlugin$4 extends Thread {
    private static transient ISurgeon $surgeonFlag;
    final NetConnMonitorPlugin this$0;

    NetConnMonitorPlugin$4(NetConnMonitorPlugin plugin) {
        super();
        this$0 = plugin;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        try {
            Context context = this$0.context;
            // When the context is null, the stored loading time and the network key are not read,
            // but the configuration still loads with whatever networkKey the plugin already holds.
            if (context != null) {
                //#region 获取测速结果中的播放耗时
                SharedPreferences sp = context.getSharedPreferences("SPEED_TEST", Context.MODE_PRIVATE);
                String lastLoaddingTime = sp.getString("last_loading_time", null);
                if (lastLoaddingTime != null) {
                    // The value is stored as text, so for example "1.25" becomes 1.25; a
                    // non-numeric value throws NumberFormatException, which is caught below and
                    // skips all configuration loading.
                    this$0.lastLoadingTime = Double.parseDouble(lastLoaddingTime);
                }
                //#endregion

                ConnectivityManager mConnectivityManager = (ConnectivityManager) this$0.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetInfo = mConnectivityManager.getActiveNetworkInfo();
                //#region 获取路由器mac地址或网络类型
                if (mNetInfo != null) {
                    if (mNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        String mac = WifiInfoUtil.getWifiRouterMac(this$0.context);
                        // A router address that fails the MAC check is recorded as "unknown"
                        // instead.
                        if (NetUtils.isMacAddress(mac))
                            this$0.networkKey = mac;
                        else
                            this$0.networkKey = "unknown";
                    } else if (mNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Every mobile connection is keyed as "4G" whatever its generation; other
                        // network types leave networkKey unchanged.
                        this$0.networkKey = "4G";
                    }
                }
                //#endregion
            }


            //#region 获取配置信息
            NetConfigManager.getInstance().loadConfig();
            Map<String, String> config = NetConfigManager.getInstance().getConfigMap();
            // putAll overwrites keys that already exist and keeps earlier keys that are missing
            // from the new config.
            this$0.configMap.putAll(config);
            NetConfigManager.getInstance().applyConfig();
            //#endregion

            this$0.netConfig = NetConfigManager.getInstance().getNetConfig();

            // This must come after the network key is set, because the quality config is chosen by
            // it, for example by the router MAC when on Wi-Fi.
            this$0.qualityConfig = NetConfigManager.getInstance().getQualityConfig(this$0.networkKey);

            // When strategyLevel is 0 or below, strategyResult and strategyMap keep their previous
            // values.
            if (ProbeSettings.strategyLevel > 0) {
                HashMap<Integer, Integer> strategy = new HashMap<Integer, Integer>();
                // The same new map is passed to parseStrategy and then to buildStrategyMap, so
                // these two calls must stay in this order.
                this$0.strategyResult = NetConfigManager.getInstance().parseStrategy(this$0.netConfig, strategy);
                this$0.strategyMap = NetConfigManager.getInstance().buildStrategyMap(strategy);
            }


            NetConfigManager.getInstance().saveConfig();


            // The callback is called last, after every field above has been assigned.
            NetConnMonitorPlugin.onConfigLoaded(this$0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
