/*
 * Holds one named configuration whose entries are ValidConfigUnit objects keyed by string, and
 * resolves them to plain strings on demand. Both readers, getValueByKey for one key and
 * selectAllValues for a snapshot of all keys, defer to each unit's selectValidValue, so the string
 * returned depends on the clock at call time, not at load time. The full constructor stamps
 * lastUpdateTime with the current time. The no-arg constructor leaves the map null, which both
 * readers treat as an empty configuration.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.api.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 配置数据结构封装类
 * 
 */
public class ValidConfig {

    private Long                        id;

    private String                      configName;

    /**
     * The map is stored and returned by reference, as the plain assignments show. Changes a caller
     * makes through the constructor argument or getKcfgWithTimerMap are visible to later lookups
     * here.
     */
    private Map<String, ValidConfigUnit> kcfgWithTimerMap;

    private String                      refer;

    private long                        version;

    private int                         status;

    private long                        lastUpdateTime;

    /**
     * 同步配置的周期
     */
    private Long syncPeriod;

    public Long getSyncPeriod() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return syncPeriod;
	}

	public void setSyncPeriod(Long syncPeriod) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		this.syncPeriod = syncPeriod;
	}

	public ValidConfig(Long id, String configName,
                       Map<String, ValidConfigUnit> kcfgWithTimerMap,
                       String refer, long version, int status) {
        this.id = id;
        this.configName = configName;
        this.kcfgWithTimerMap = kcfgWithTimerMap;
        this.refer = refer;
        this.version = version;
        this.status = status;
        // lastUpdateTime is wall-clock milliseconds at construction; with the no-arg constructor
        // it stays 0 until setLastUpdateTime is called.
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public ValidConfig() {
    }

    public Long getId() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return id;
    }

    public void setId(Long id) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.id = id;
    }

    public String getConfigName() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return configName;
    }

    public void setConfigName(String configName) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.configName = configName;
    }

    public Map<String, ValidConfigUnit> getKcfgWithTimerMap() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return kcfgWithTimerMap;
    }

    public void setKcfgWithTimerMap(Map<String, ValidConfigUnit> kcfgWithTimerMap) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.kcfgWithTimerMap = kcfgWithTimerMap;
    }

    public String getRefer() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return refer;
    }

    public void setRefer(String refer) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.refer = refer;
    }

    public long getVersion() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return version;
    }

    public void setVersion(long version) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.version = version;
    }

    public int getStatus() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return status;
    }

    public void setStatus(int status) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.status = status;
    }

    public long getLastUpdateTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * <p>
     * 根據Key，得到對應的有效值
     * </p>
     */
    public String getValueByKey(String key) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A key rejected by StringUtils.isBlank, or a missing map, yields null. That is the same
        // result as an unmapped key, so callers cannot tell these cases apart.
        if (StringUtils.isBlank(key) || kcfgWithTimerMap == null) {
            return null;
        }
        ValidConfigUnit cu = kcfgWithTimerMap.get(key);
        // Returns null both for an unmapped key and for a key mapped to a null unit. Otherwise the
        // unit picks value or restoreValue by its time window, and that choice may itself be null.
        return cu == null ? null : cu.selectValidValue();
    }

    /**
     * 
     * <p>
     * 選擇
     * </p>
     */
    public Map<String, String> selectAllValues() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A fresh HashMap is built on every call, so callers can modify the result without
        // affecting this configuration. When there are no entries it is returned empty rather than
        // null.
        Map<String, String> result = new HashMap<String, String>();
        if (kcfgWithTimerMap == null || kcfgWithTimerMap.isEmpty()) {
            return result;
        }

        for (Map.Entry<String, ValidConfigUnit> entry : kcfgWithTimerMap.entrySet()) {
            ValidConfigUnit unit = entry.getValue();
            // Null units, values rejected by isBlank and keys rejected by isBlank are skipped, so
            // such keys are absent from the result instead of being mapped. Example: "a" holds
            // value "1" with no window, and "b" is outside its window with a blank restoreValue;
            // the result is {"a"="1"}.
            if (unit == null) {
                continue;
            }
            String validValue = unit.selectValidValue();
            if (StringUtils.isBlank(validValue)) {
                continue;
            }

            String key = entry.getKey();

            if (StringUtils.isBlank(key)) {
                continue;
            }

            result.put(key, validValue);
        }

        return result;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The map prints through its own toString, which calls ValidConfigUnit.toString for each
        // entry.
        return "ValidConfig [id=" + id + ", configName=" + configName
                + ", kCfgWithTimerMap=" + kcfgWithTimerMap + ", refer=" + refer
                + ", version=" + version + ", status=" + status
                + ", lastUpdateTime=" + lastUpdateTime + "]";
    }

}
