/*
 * Holds the set of sync configurations and the one currently in use, as a lazily created
 * singleton. Its constructor reads the asset JSON and the external-storage JSON, parses both, and
 * merges them into one list. It then restores the last chosen config using the key saved in
 * preferences. setCurrentConfig changes the choice and saves its key, and getCurrentBizs lists the
 * business ids of the current config.
 */
package com.taobao.movie.android.common.sync.config;

import com.pnf.dex2jar0;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;
import com.taobao.movie.android.common.sync.util.StringUtils;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SyncConfigManager {
    private static final String logTag;  //日志标签

    static{
        logTag = "sync_demo_" + ReadWriteConfigHelper.class.getSimpleName();
    }

    private volatile List<SyncConfig> defaultConfigs;
    private volatile List<SyncConfig> sdcardConfigs;
    private volatile List<SyncConfig> allConfigs;

    private volatile SyncConfig currentConfig;

    private static SyncConfigManager instance = null;

    private SyncConfigManager() {
        LogUtilDemo.logMessage(logTag, "SyncConfigManager:");

        //加载默认配置
        String defaultJson = ReadWriteConfigHelper.readDefaultSyncConfig();
        // Empty text means the asset could not be read; in that case no default is chosen here.
        if (!StringUtils.isEmpty(defaultJson)) {
            defaultConfigs = JsonParseHelper.parseSyncConfigs(defaultJson);
            if (defaultConfigs != null && !defaultConfigs.isEmpty()) {
                // The first parsed default becomes current before the list is reversed, and it
                // stays current unless a saved key matches another config.
                currentConfig = defaultConfigs.get(0);
            }
        }

        //加载sd卡中的配置
        String sdcardJson = ReadWriteConfigHelper.readSdcardSyncConfig();
        if (!StringUtils.isEmpty(sdcardJson)) {
            sdcardConfigs = JsonParseHelper.parseSyncConfigs(sdcardJson);
        }

        allConfigs = new LinkedList<SyncConfig>();
        if (defaultConfigs != null) {
            // Reversal happens in place, so defaultConfigs itself ends up in reverse parse order;
            // default configs always come before sdcard ones in allConfigs.
            Collections.reverse(defaultConfigs);
            allConfigs.addAll(defaultConfigs);
        }
        if (sdcardConfigs != null) {
            Collections.reverse(sdcardConfigs);
            allConfigs.addAll(sdcardConfigs);
        }

        //上次选择的当前有效配置
        String configKey = ConfigPreferenceSave.getPreference(MovieAppInfo.getInstance().getContext(), "config_prefer");
        // When the saved key appears more than once, the first match wins, so a default config
        // beats an sdcard config with the same key. An unmatched key leaves the earlier default
        // choice.
        if (!StringUtils.isEmpty(configKey)) {
            for (SyncConfig item : allConfigs) {
                if (configKey.equals(item.getConfigKey())) {
                    currentConfig = item;
                    break;
                }
            }
        }
    }

    /**
     * The first call does file and preference I/O on the caller's thread.
     */
    public synchronized static SyncConfigManager getInstance() {
        if (instance == null) {
            instance = new SyncConfigManager();
        }
        return instance;
    }

    public List<SyncConfig> getAllConfigs() {
        return allConfigs;
    }

    /**
     * 获取当前可用配置
     *
     * @return
     */
    public SyncConfig getCurrentConfig() {
        return currentConfig;
    }

    /**
     * 将syncConfig设置为当前可用配置
     *
     * @param syncConfig
     */
    public void setCurrentConfig(SyncConfig syncConfig) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        this.currentConfig = syncConfig;
        // Passing null clears the choice in memory only; the previously saved key stays and is
        // restored on the next construction.
        if (syncConfig != null) {
            String configKey = syncConfig.getConfigKey();
            ConfigPreferenceSave.savePreference(MovieAppInfo.getInstance().getContext(), "config_prefer", configKey);
        }
    }

    /**
     * Device-based ids come first, then user-based ones, and duplicates are kept, e.g. device [a,
     * b] and user [b] give [a, b, b]. Returns an empty list when no config is current.
     */
    public List<String> getCurrentBizs() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<String> bizs = new LinkedList<String>();

        if (currentConfig != null) {
            String[] devicedBizs = currentConfig.getDevicedBasedBizs();
            String[] userBizs = currentConfig.getUserBasedBizs();

            if (devicedBizs != null) {
                for (String biz : devicedBizs) {
                    bizs.add(biz);
                }
            }
            if (userBizs != null) {
                for (String biz : userBizs) {
                    bizs.add(biz);
                }
            }
        }

        return bizs;
    }

}
