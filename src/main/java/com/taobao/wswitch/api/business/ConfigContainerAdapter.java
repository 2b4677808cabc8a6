/*
 * Wraps a config-center service behind a process-wide Observable singleton that never throws to
 * its callers. Whenever the service is missing or fails, callers get their own default, null or an
 * empty collection. init(Context) stores a static Context and resolves the service on an
 * AsyncTask. Each accessor that finds the service still null starts that lookup again through the
 * private init() and returns its fallback, so early calls see defaults. Group names given to the
 * group init before the service is resolved wait in a bounded queue and are merged into the next
 * such init that finds the service. A broadcast receiver per action name turns matching intents
 * into notifyObservers calls.
 */
package com.taobao.wswitch.api.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.android.service.Services;
import com.taobao.wswitch.api.model.Config;
import com.taobao.wswitch.api.service.IConfigCenterService;
import com.taobao.wswitch.api.util.LogUtil;
import com.taobao.wswitch.api.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConfigContainerAdapter extends Observable {
    /**
     * Static so that the private init() and the background tasks can reuse the Context from
     * init(Context); while it is null, no receiver is registered and no lookup starts.
     */
    static Context context;
    /**
     * Written from AsyncTask background threads and read without locking by every accessor; null
     * means lookups fall back to defaults.
     */
    static IConfigCenterService configCenterService;
    private static ConfigContainerAdapter instance = new ConfigContainerAdapter();
    /**
     * Bounds both how many names the queue holds and how many names one init call drains from it.
     */
    private static final int WAITE_INIT_GROUP_NAMES_CAPACITY = 1000;
    // Group names collected while the config service is not yet available
    private static final BlockingQueue<String> WAITE_INIT_GROUP_NAMES = new LinkedBlockingQueue(WAITE_INIT_GROUP_NAMES_CAPACITY);
    /**
     * Caches the action name for the first non-blank appKey seen; later appKeys reuse it (see
     * getDefaultIActionName).
     */
    private String defaultIActionName = null;
    // Action names that already have a registered receiver
    private final Set<String> registeredIActionNames = new HashSet<String>();

    /**
     * Ignores intents whose action differs from its own, compared case-insensitively, and passes
     * matching ones to every Observer of the singleton.
     */
    class ConfigContainertDefaultReceiver extends BroadcastReceiver {
        private String iActionName = null;

        public ConfigContainertDefaultReceiver(String iActionName) {
            this.iActionName = iActionName;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            LogUtil.Logw("ConfigContainer", "remotebusiness ConfigContainerReceiver onReceive");
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.Logw("ConfigContainer", "action : " + action);
                if (!StringUtils.isBlank(action) && action.equalsIgnoreCase(this.iActionName)) {
                    ConfigContainerAdapter.getInstance().notifyRegisteredObservers();
                }
            }
        }
    }

    /**
     * instance is already created at class load; synchronized guards the lazy fallback so only one
     * object is built.
     */
    public static synchronized ConfigContainerAdapter getInstance() {
        if (instance == null) {
            instance = new ConfigContainerAdapter();
        }
        return instance;
    }

    /**
     * Each call made while the service is still null replaces the stored Context and starts
     * another lookup; a null context, or any call once the service is set, does nothing.
     */
    public void init(Context context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (context != null && configCenterService == null) {
            ConfigContainerAdapter.context = context;
            // Services.get runs on a background thread; the null check inside skips the lookup
            // when an earlier task has already stored the service.
            new AsyncTask() {
                @Override
                protected Boolean doInBackground(Object... objArr) {
                    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    if (ConfigContainerAdapter.configCenterService == null) {
                        ConfigContainerAdapter.configCenterService = (IConfigCenterService) Services.get(ConfigContainerAdapter.context, IConfigCenterService.class);
                    }
                    return Boolean.valueOf(true);
                }
            }.execute(new Object[]{new Object()});
        }
    }

    /**
     * Same lookup as init(Context) but with the Context stored earlier, so it does nothing until
     * init(Context) has run.
     */
    private void init() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (context != null && configCenterService == null) {
            new AsyncTask() {
                @Override
                protected Boolean doInBackground(Object... objArr) {
                    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    if (ConfigContainerAdapter.configCenterService == null) {
                        ConfigContainerAdapter.configCenterService = (IConfigCenterService) Services.get(ConfigContainerAdapter.context, IConfigCenterService.class);
                    }
                    return Boolean.valueOf(true);
                }
            }.execute(new Object[]{new Object()});
        }
    }

    private void notifyRegisteredObservers() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Observable.notifyObservers does nothing unless the changed flag is set first, and it
        // clears the flag after notifying.
        setChanged();
        notifyObservers();
    }

    /**
     * A null array skips everything, including the closing log; an empty array returns before any
     * receiver is registered.
     */
    public void init(String appKey, String deviceId, String appVersion, boolean isPrd, String[] groupNames) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int i = 0;
        if (groupNames != null) {
            try {
                if (groupNames.length == 0) {
                    return;
                }
                LogUtil.Loge("ConfigContainer", "ConfigContainerAdapter init entry");
                // A receiver is registered once per action name by calls that get this far, even
                // when the service is still unresolved.
                registerDefaultBoradcastReceiver(appKey);
                // Without a service the non-null names are parked for a later call, and this call
                // never reaches the service; offer drops names without error once 1000 are
                // waiting.
                if (configCenterService == null) {
                    int length = groupNames.length;
                    while (i < length) {
                        String str = groupNames[i];
                        if (str != null) {
                            WAITE_INIT_GROUP_NAMES.offer(str);
                        }
                        i++;
                    }
                    // Resolution is asynchronous, so the service is still null when this call
                    // returns.
                    init();
                    LogUtil.Logw("ConfigContainer", "ConfigContainerAdapter init fail! service is null!");
                    return;
                }
                LogUtil.Logw("ConfigContainer", "ConfigContainerAdapter init start:" + System.currentTimeMillis());
                // Copied into an ArrayList because Arrays.asList is fixed-size and the queued
                // names are appended next.
                List arrayList = new ArrayList(Arrays.asList(groupNames));
                if (!WAITE_INIT_GROUP_NAMES.isEmpty()) {
                    // Drains at most 1000 names and appends them after the caller's own, without
                    // removing duplicates. Example: a first call with [a, b] while unresolved
                    // queues both; a later call with [c] once the service exists sends [c, a, b].
                    for (int i2 = 0; i2 < WAITE_INIT_GROUP_NAMES_CAPACITY; i2++) {
                        String str2 = (String) WAITE_INIT_GROUP_NAMES.poll();
                        if (str2 == null) {
                            break;
                        }
                        arrayList.add(str2);
                    }
                }
                configCenterService.init(appKey, deviceId, appVersion, isPrd, (String[]) arrayList.toArray(new String[arrayList.size()]));
            } catch (Throwable th) {
                LogUtil.Loge("ConfigContainer", "configCenterService init exception,appKey:" + appKey + ",deviceId:" + deviceId + ",appVersion:" + appVersion + ",groupNames:" + groupNames + ",isPrd" + isPrd + ",detail:" + th.getMessage());
            }
            LogUtil.Logw("ConfigContainer", "ConfigContainerAdapter init stop:" + System.currentTimeMillis());
        }
    }

    /**
     * With no service, the group is not stored anywhere; the call only starts resolution.
     */
    public void addExtraGroup(String appKey, String groupName, boolean isPrd) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (configCenterService == null) {
            init();
            return;
        }
        try {
            configCenterService.addExtraGroup(appKey, groupName, isPrd);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService addExtraGroup exception,appKey:" + appKey + ",groupName" + groupName + ",detail:" + e.getMessage());
        }
    }

    /**
     * Returns defaultValue both while the service is unresolved and when the service throws;
     * otherwise the service's answer is returned as it comes.
     */
    public String getConfig(String appKey, String groupName, String key, String defaultValue) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (configCenterService == null) {
            init();
            return defaultValue;
        }
        try {
            return configCenterService.getConfigRecommend(appKey, groupName, key, defaultValue);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService getConfig exception,appKey:" + appKey + ",groupName" + groupName + ",key:" + key + ",detail:" + e.getMessage());
            return defaultValue;
        }
    }

    @Deprecated
    public String getConfig(String groupName, String key, String defaultValue) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (configCenterService == null) {
            init();
            return defaultValue;
        }
        try {
            return configCenterService.getConfig(groupName, key, defaultValue);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService getConfig exception,groupName:" + groupName + ",key:" + key + ",detail:" + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Returns null when the service is missing, when its lookup throws or yields blank text, or
     * when the text cannot be bound to Config by fastjson.
     */
    public Config getConfigContent(String groupName) {
        String configContent = null;
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (configCenterService == null) {
            init();
            return null;
        }
        try {
            configContent = configCenterService.getConfigContent(groupName);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService getConfig exception,groupName:" + groupName + ",detail:" + e.getMessage());
        }
        if (StringUtils.isBlank(configContent)) {
            return null;
        }
        try {
            return (Config) JSON.parseObject(configContent, Config.class);
        } catch (Exception e2) {
            LogUtil.Loge("ConfigContainer", "JSON.parseObject exception,contents:" + configContent + ",detail:" + e2.getMessage());
            return null;
        }
    }

    /**
     * Same contract as getConfigContent(groupName), but the lookup is scoped by appKey through
     * getConfigContentRecommand.
     */
    public Config getConfigContent(String appKey, String groupName) {
        String content = null;
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (configCenterService == null) {
            init();
            return null;
        }
        try {
            content = configCenterService.getConfigContentRecommand(appKey, groupName);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService getConfig exception,appKey:" + appKey + ",groupName:" + groupName + ",detail:" + e.getMessage());
        }
        if (StringUtils.isBlank(content)) {
            return null;
        }
        try {
            return (Config) JSON.parseObject(content, Config.class);
        } catch (Exception e2) {
            LogUtil.Loge("ConfigContainer", "JSON.parseObject exception,contents:" + content + ",detail:" + e2.getMessage());
            return null;
        }
    }

    /**
     * synchronized keeps the set check, the registration and the add together, so concurrent inits
     * cannot register two receivers for one action. With no stored Context nothing is registered
     * or recorded, so a later call can still register.
     */
    private synchronized void registerDefaultBoradcastReceiver(String appKey) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (context != null) {
            String defaultIActionName = getDefaultIActionName(appKey);
            if (registeredIActionNames.contains(defaultIActionName)) {
                return;
            }
            IntentFilter intentFilter = new IntentFilter();
            ConfigContainertDefaultReceiver configContainertDefaultReceiver = new ConfigContainertDefaultReceiver(defaultIActionName);
            intentFilter.addAction(defaultIActionName);
            context.registerReceiver(configContainertDefaultReceiver, intentFilter);
            registeredIActionNames.add(defaultIActionName);
        }
    }

    /**
     * A blank appKey always maps to the generic action name and is not cached. The first non-blank
     * appKey fixes the cached name: after "A" the name ends in _A, and a later call with "B" still
     * gets that _A name.
     */
    private String getDefaultIActionName(String appKey) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (StringUtils.isBlank(appKey)) {
            return getIActionNameByAppKey(appKey);
        }
        if (StringUtils.isBlank(this.defaultIActionName)) {
            this.defaultIActionName = getIActionNameByAppKey(appKey);
        }
        return this.defaultIActionName;
    }

    private static String getIActionNameByAppKey(String appKey) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Example: appKey k123 gives com.taobao.taobao.config.update.notify_k123, while a null or
        // blank appKey gives the name without a suffix.
        return StringUtils.isBlank(appKey) ? "com.taobao.taobao.config.update.notify" : "com.taobao.taobao.config.update.notify_" + appKey;
    }

    /**
     * Goes through getConfig, so while the service is absent, defaultValue itself is parsed.
     * Example: the text ["x","y"] becomes [x, y]; blank text, or text that does not parse as a
     * JSON string array, yields a new empty list.
     */
    public List<String> getConfigListByKey(String appKey, String groupName, String key, String defaultValue) {
        List<String> arrayList;
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String config = getConfig(appKey, groupName, key, defaultValue);
        if (StringUtils.isBlank(config)) {
            return new ArrayList();
        }
        try {
            arrayList = (List) JSON.parseObject(config, new TypeReference<List<String>>() {
            });
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "string value to list action fail! content:" + config + ",detail:" + e.getMessage());
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Same flow as the list variant: the text {"k":"v"} becomes a map with k mapped to v, and
     * blank or unparsable text gives a new empty HashMap.
     */
    public Map<String, String> getConfigMapByKey(String appKey, String groupName, String key, String defaultValue) {
        Map<String, String> hashMap;
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String config = getConfig(appKey, groupName, key, defaultValue);
        if (StringUtils.isBlank(config)) {
            return new HashMap();
        }
        try {
            hashMap = (Map) JSON.parseObject(config, new TypeReference<Map<String, String>>() {
            });
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "string value to map action fail! content:" + config + ",detail:" + e.getMessage());
            hashMap = new HashMap<>();
        }
        return hashMap;
    }

    /**
     * Null or empty arrays are ignored; as in addExtraGroup, names given before the service is
     * resolved are dropped after resolution is started.
     */
    public void addIntentActionGroupNames(String[] groupNames) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (groupNames != null && groupNames.length > 0) {
            if (configCenterService == null) {
                init();
                return;
            }
            try {
                configCenterService.addIntentActionGroupNames(groupNames);
            } catch (Exception e) {
                LogUtil.Loge("ConfigContainer", "configCenterService addIntentActionGroupNames exception,groupNames:" + groupNames + ",detail:" + e.getMessage());
            }
        }
    }

    /**
     * Returns null for a blank name, an unresolved service or a lookup that throws.
     */
    public String getIntentActionNameByGroupName(String groupName) {
        String intentActionNameByGroupName = null;
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (StringUtils.isBlank(groupName)) {
            return null;
        }
        if (configCenterService == null) {
            init();
            return null;
        }
        try {
            intentActionNameByGroupName = configCenterService.getIntentActionNameByGroupName(groupName);
        } catch (Exception e) {
            LogUtil.Loge("ConfigContainer", "configCenterService getIntentActionNameByGroupName exception,groupName:" + groupName + ",detail:" + e.getMessage());
        }
        return intentActionNameByGroupName;
    }

    /**
     * Unlike the other methods, it neither checks for the service nor starts resolution; any
     * Throwable from the call is logged.
     */
    public void reportLocalConfig() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            configCenterService.reportLocalConfig();
        } catch (Throwable th) {
            LogUtil.Loge("ConfigContainer", "configCenterService reportLocalConfig an exception occurred, " + th.getMessage());
        }
    }
}
