/*
 * Decides whether a tiny app's component may keep its process alive, and passes allowed requests
 * over IPC. The constructor reads a JSON config from the config provider and parses it again on
 * each change notice, filling an app-id blacklist and a component whitelist. register records an
 * appId_componentName key with time 0. heartbeat and release act only on registered keys that pass
 * the same list checks. heartbeat calls keepProcessAlive with "yes" at most once per 180 seconds
 * per key, and release drops the key and calls it with "no".
 */
package com.alipay.mobile.nebulax.integration.base.proxy;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Map;

public class NXTinyAppKeepAliveProxyImpl implements RVTinyAppKeepAliveProxy {
    private static final String TAG = "NebulaX.AriverInt:NXTinyAppKeepAliveProxyImpl";

    /**
     * Null until the config supplies a list; while null, isAppBlocked blocks no app.
     */
    private JSONArray appIdBlackList;
    /**
     * Null until the config supplies a list; while null, isComponentAllowed denies every
     * component, so register, heartbeat and release all fail.
     */
    private JSONArray componentWhiteList;

    private String config;
    /**
     * Maps a buildKey key to the time of its last successful heartbeat in milliseconds; 0 marks a
     * key that is registered but has no successful heartbeat yet.
     */
    private Map<String, Long> lastHeartbeats = new HashMap<>();

    /**
     * Cached IPC proxy, filled lazily by getIpcServer; it stays null outside the tiny process.
     */
    private H5IpcServer ipcServer;

    public NXTinyAppKeepAliveProxyImpl() {
        loadConfig();
    }

    private void loadConfig() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            // If the provider is absent, config stays null and both lists stay null, so no
            // component is ever allowed.
            config = configProvider.getConfigWithNotifyChange("ta_tinyAppKeepAliveConfig",
                    new H5ConfigProvider.OnConfigChangeListener() {
                        @Override
                        public void onChange(String newValue) {
                            NXTinyAppKeepAliveProxyImpl.this.config = newValue;
                            parseConfig();
                        }
                    });
            parseConfig();
        }
    }

    @Override
    public boolean register(String appId, String componentName) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(appId) || lastHeartbeats == null) {
            RVLogger.d(TAG, "register occurs error appid is null " + appId);
        } else if (!isAppBlocked(appId) && isComponentAllowed(componentName)) {
            // Called only to fill the proxy cache; its result is not checked, so registration
            // succeeds even when no proxy is available.
            getIpcServer();
            // Re-registering resets the time to 0, so the next heartbeat is not throttled.
            lastHeartbeats.put(buildKey(appId, componentName), 0L);
            isSuccess = true;
        } else {
            RVLogger.d(TAG, "register, config not allowd");
        }
        return isSuccess;
    }

    @Override
    public boolean heartbeat(String appId, String componentName) {
        RVLogger.d(TAG, "heartbeat appId : " + appId + " componentName: " + componentName);
        boolean isSuccess = false;
        if (TextUtils.isEmpty(appId)) {
            RVLogger.d(TAG, "heartbeat occurs error appid is null");
        } else if (isAppBlocked(appId) || !isComponentAllowed(componentName)) {
            RVLogger.d(TAG, "heartbeat, config not allowd");
        } else {
            String key = buildKey(appId, componentName);
            if (lastHeartbeats == null || !lastHeartbeats.containsKey(key)) {
                RVLogger.d(TAG, "heartbeat occurs error appIdMap is null or key haven't registered ");
                return false;
            }
            long preHeartbeatTime = lastHeartbeats.get(key);
            long currentHeartbeatTime = System.currentTimeMillis();
            // With a stored 0, the difference is the full current time and the call goes through;
            // a second heartbeat 60000 ms after a successful one gives 60000 < 180000 and returns
            // false.
            if (currentHeartbeatTime - preHeartbeatTime < 180000) {
                RVLogger.d(TAG, "heartbeat Frequency is too high ");
            } else {

                try {
                    H5IpcServer ipcServer = getIpcServer();
                    if (ipcServer != null) {
                        String result = ipcServer.keepProcessAlive(appId, "yes");
                        // For heartbeat, a non-empty result from keepProcessAlive counts as success.
                        isSuccess = !TextUtils.isEmpty(result);
                        if (isSuccess) {
                            // The time is stored only on success, so a failed or empty IPC result
                            // leaves the key open to an immediate retry.
                            lastHeartbeats.put(key, currentHeartbeatTime);
                        }
                    }
                } catch (Throwable ex) {
                    RVLogger.e(TAG, ex);
                }
            }
        }
        return isSuccess;
    }

    @Override
    public boolean release(String appId, String componentName) {
        RVLogger.d(TAG, "release appId : " + appId + " componentName: " + componentName);
        boolean isSuccess = false;
        if (TextUtils.isEmpty(appId)) {
            RVLogger.d(TAG, "release occurs error appid is null");
        } else if (isAppBlocked(appId) || !isComponentAllowed(componentName)) {
            RVLogger.d(TAG, "release, config not allowed");
        } else {
            String key = buildKey(appId, componentName);
            if (lastHeartbeats == null || !lastHeartbeats.containsKey(key)) {
                RVLogger.d(TAG, "release occurs error appIdMap is null or key haven't registered ");
            } else {
                // The key is removed before the IPC call, so even if the call fails or throws,
                // later heartbeats return false until register is called again.
                lastHeartbeats.remove(key);
                try {
                    H5IpcServer ipcServer = getIpcServer();
                    if (ipcServer != null) {
                        String result = ipcServer.keepProcessAlive(appId, "no");
                        if (!TextUtils.isEmpty(result)) {
                            isSuccess = true;
                        }
                    }
                } catch (Throwable ex) {
                    RVLogger.e(TAG, ex);
                }
            }
        }
        return isSuccess;
    }

    final void parseConfig() {
        // An empty config, a parse error, or a missing or null array keeps the previous list, so a
        // config change can replace a list but never clear it back to null.
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJson = JSON.parseObject(config);
                if (configJson != null) {
                    if (configJson.containsKey("appIdBlackList")) {
                        JSONArray appIdBlackList = configJson.getJSONArray("appIdBlackList");
                        if (appIdBlackList != null) {
                            this.appIdBlackList = appIdBlackList;
                        }
                    }
                    if (configJson.containsKey("componentWhiteList")) {
                        JSONArray componentWhiteList = configJson.getJSONArray("componentWhiteList");
                        if (componentWhiteList != null) {
                            this.componentWhiteList = componentWhiteList;
                        }
                    }
                }
            } catch (Exception e) {
                RVLogger.e(TAG, "parse config occurs error " + e.getMessage());
            }
        }
    }

    private static String buildKey(String appId, String componentName) {
        // For example, appId "a1" and component "map" give "a1_map".
        return appId + "_" + componentName;
    }

    private boolean isComponentAllowed(String componentName) {
        boolean isAllowed = false;
        // Matching is by JSONArray element equality, so the component name must equal a whitelist
        // string exactly.
        if (componentWhiteList == null || TextUtils.isEmpty(componentName)) {
            RVLogger.d("cmList: " + componentWhiteList + " cmName: " + componentName);
        } else {
            isAllowed = componentWhiteList.contains(componentName);
        }
        return isAllowed;
    }

    private boolean isAppBlocked(String appId) {
        boolean isBlocked = false;
        // A null blacklist or empty appId counts as not blocked; otherwise the appId must equal a
        // listed string exactly.
        if (appIdBlackList == null || TextUtils.isEmpty(appId)) {
            RVLogger.d("appList: " + appIdBlackList + " appId: " + appId);
        } else {
            isBlocked = appIdBlackList.contains(appId);
        }
        return isBlocked;
    }

    private H5IpcServer getIpcServer() {
        // Looked up only inside the tiny process. A failed lookup leaves the field null, so the
        // next call tries again.
        if (ipcServer == null && H5Utils.isInTinyProcess()) {
            H5EventHandlerService h5EventHandlerService =
                    (H5EventHandlerService)H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
            if (h5EventHandlerService != null) {
                try {
                    ipcServer = h5EventHandlerService.getIpcProxy(H5IpcServer.class);
                } catch (Throwable ex) {
                    RVLogger.e(TAG, ex);
                }
            }
        }
        return ipcServer;
    }
}
