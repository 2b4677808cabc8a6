/*
 * Keeps namespace configs in memory and mirrors them to files under "/orange_config_content",
 * keyed by a prefix from buildCachePrefix() plus the namespace name. loadLocalConfigs() fills the
 * map from disk for each namespace an index lists and schedules a refresh for each restored
 * config. getConfig(), getConfigContent() and getContentMap() then read it with the same prefix,
 * and cleanConfig() empties both the map and the directory.
 */
package unnamed;

import android.content.Context;

import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class ConfigCache {

    /**
     * Keys are full cache keys with the prefix included; ConcurrentHashMap rejects null keys and
     * values, so putting either throws NullPointerException.
     */
    private Map<String, ConfigDO> configs;

    public ConfigCache() {
        configs = new ConcurrentHashMap<>();
    }

    /**
     * Stores under key exactly as given, while getConfig() prepends buildCachePrefix(), so callers
     * must pass the already-prefixed key for a later lookup to find it.
     */
    public void cacheConfig(String key, ConfigDO config) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        OLog.b("ConfigCache", "cacheConfig", "key", key);
        configs.put(key, config);
    }

    public ConfigDO getConfig(String key) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return configs.get(buildCachePrefix() + key);
    }

    public Map<String, ConfigDO> getConfigs() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // Returns the live map itself, so changes made by the caller change the cache.
        return configs;
    }

    public void persistConfig(String key, ConfigDO configDO) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // Null or invalid configs are logged and not written.
        if(configDO == null || !configDO.isValid()) {
            OLog.d("ConfigCache", "persistentConfig invalid " + configDO);
            return;
        }
        GlobalOrange.b();
        FileCacheUtil.persistObject(configDO, "/orange_config_content", key);
        OLog.b("ConfigCache", "persistentConfig", "namespace", configDO.name);
    }

    public static String buildCachePrefix() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        // Produces "oconfig_<c>_<des>_" from GlobalOrange.a().c() and
        // GlobalOrange.a().e().getDes(); a namespace name goes after the trailing underscore.
        sb.append("oconfig_").append(GlobalOrange.a().c()).append("_").append(GlobalOrange.a().e().getDes()).append("_");
        return sb.toString();
    }

    public void loadLocalConfigs(final IndexDO index) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        try {
            if(index != null && index.mergedNamespaces != null && !index.mergedNamespaces.isEmpty()) {
                String key = null;
                ConfigDO configDO = null;
                String cachePrefix = buildCachePrefix();
                for(NameSpaceDO namespace : index.mergedNamespaces) {
                    if(namespace == null) {
                        continue;
                    }
                    // Same key form as getConfig(), so a restored config is found later by its
                    // namespace name alone.
                    key = cachePrefix + namespace.name;
                    configDO = (ConfigDO) FileCacheUtil.restoreObject("/orange_config_content", key);
                    if(configDO != null) {
                        // Invalid configs on disk are skipped and left in place.
                        if(configDO.isValid()) {
                            configs.put(key, configDO);
                            ConfigCenter.getInstance().scheduleRefresh(configDO.name, true);
                        } else {
                            OLog.d("ConfigCache", "loadLocalConfig config invalid", "config", configDO.toString());
                        }
                    }
                }
                if(OLog.a(OLog.Level.I))
                {
                    OLog.b("ConfigCache", "loadLocalConfig " + configs.toString());
                }
            } else {
                OLog.b("ConfigCache", "no local config");
            }
        } catch (Exception e) {
            OLog.d("ConfigCache", "");
            ((AnalyticsInit.Counter) null).commit("private_orange", "ORANGE_EXCEPTION", "loadLocalConfig" + e.toString(), 0.0);
        }
    }

    public void cleanConfig(Context context) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        try {
            OLog.b("ConfigCache", "cleanConfig");
            // Memory is cleared before the files, so the in-memory configs are gone even if the
            // deletion fails.
            configs.clear();
            cleanLocalConfig(context);
        } catch (Exception e) {
            OLog.b("ConfigCache", "cleanLocalConfig", e);
            ((AnalyticsInit.Counter) null).commit("private_orange", "ORANGE_EXCEPTION", "cleanConfig" + e.toString(), 0.0);
        }
    }

    public static void cleanLocalConfig(Context context) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        try {
            OLog.b("ConfigCache", "cleanLocalConfig");
            FileCacheUtil.deleteDir("/orange_config_content");
        } catch (Exception e) {
            OLog.b("ConfigCache", "cleanLocalConfig", e);
            ((AnalyticsInit.Counter) null).commit("private_orange", "ORANGE_EXCEPTION", "cleanLocalConfig" + e.toString(), 0.0);
        }
    }

    public String getConfigContent(String ns, String key) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        ConfigDO configDO = getConfig(ns);
        if (configDO != null && configDO.isValid()) {
            // Null when the namespace has no valid config or the key is absent from its content.
            return configDO.content.get(key);
        }
        return null;
    }

    public Map<String, String> getContentMap(String ns) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        ConfigDO configDO = getConfig(ns);
        if (configDO != null && configDO.isValid()) {
            return configDO.content;
        }
        return null;
    }

}
