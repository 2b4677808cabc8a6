/*
 * Singleton that loads sync configs once, from the asset file and from the external-storage file,
 * merges them into one list and chooses a preferred config. The default choice is the first asset
 * config. A config whose key equals the saved preference "config_prefer" replaces it, and
 * setPreferredConfig writes that key back. getPreferredBizs flattens the preferred config's
 * business ids.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 同步配置管理器
 *
 */
public class SyncConfigManager {
    private final static String logTag = "sync_demo_" + SyncConfigReader.class.getSimpleName();
    private static SyncConfigManager instance = null;
    private volatile List<SyncConfig> assetConfigs;
    private volatile List<SyncConfig> sdcardConfigs;
    private volatile List<SyncConfig> allConfigs;
    private volatile SyncConfig preferredConfig;


    /**
     * All file reading and parsing happens here, on whichever thread first calls getInstance.
     */
    private SyncConfigManager() {
        SyncLog.debug(logTag, "SyncConfigManager:");
        String assetConfigStr = SyncConfigReader.readDefaultSyncConfig();
        if (!StringUtils3.isEmpty(assetConfigStr)) {
            assetConfigs = SyncConfigParser.parseSyncConfigs(assetConfigStr);
            if (assetConfigs != null && !assetConfigs.isEmpty()) {
                // Chosen before the reversal below, so the default is the first parsed asset
                // config, which ends up last among the asset entries.
                preferredConfig = assetConfigs.get(0);
            }
        }

        String sdcardConfigStr = SyncConfigReader.readSdcardSyncConfig();
        if (!StringUtils3.isEmpty(sdcardConfigStr)) {
            sdcardConfigs = SyncConfigParser.parseSyncConfigs(sdcardConfigStr);
        }
        // Holds the asset configs, then the sdcard configs, each block reversed. Asset [A,B] plus
        // sdcard [C,D] gives [B,A,D,C].
        allConfigs = new LinkedList<>();
        if (assetConfigs != null) {
            Collections.reverse(assetConfigs);
            allConfigs.addAll(assetConfigs);
        }
        if (sdcardConfigs != null) {
            Collections.reverse(sdcardConfigs);
            allConfigs.addAll(sdcardConfigs);
        }

        // 已保存的配置key优先
        String saveKey = PreferenceHelper.getString2(MovieSdk.getInstance().getContext(), "config_prefer");
        // The first key match in allConfigs order wins, so an asset config beats an sdcard config
        // with the same key. With no match, the asset default stays.
        if (!StringUtils3.isEmpty(saveKey)) {
            Iterator<SyncConfig> iterator = allConfigs.iterator();
            SyncConfig config;
            while (iterator.hasNext()) {
                config = iterator.next();
                // 按配置key匹配
                if (saveKey.equals(config.getConfigKey())) {
                    preferredConfig = config;
                    break;
                }
            }
        }

    }

    public synchronized static SyncConfigManager getInstance() {
        if (instance == null) {
            instance = new SyncConfigManager();
        }
        return instance;
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<SyncConfig> getAllConfigs() {
        return allConfigs;
    }

    public SyncConfig getPreferredConfig() {
        return preferredConfig;
    }

    /**
     * Passing null clears the choice in memory but leaves the saved key untouched, so the next
     * load can still select it.
     */
    public void setPreferredConfig(SyncConfig preferredConfig) {
        this.preferredConfig = preferredConfig;
        if (this.preferredConfig != null) {
            String saveKey = this.preferredConfig.getConfigKey();
            PreferenceHelper.saveString(MovieSdk.getInstance().getContext(), "config_prefer",saveKey);
        }
    }

    /**
     * Lists device-based ids first, then user-based ids, keeping duplicates. The result is empty
     * when there is no preferred config or both arrays are null.
     */
    public List<String> getPreferredBizs() {
        List<String> list = new LinkedList<String>();
        if (preferredConfig != null) {
            String[] devicedBasedBizs = preferredConfig.getDevicedBasedBizs();
            String[] userBasedBizs = preferredConfig.getUserBasedBizs();
            if (devicedBasedBizs != null) {
                for (String biz : devicedBasedBizs) {
                    list.add(biz);
                }
            }
            if (userBasedBizs != null) {
                for (String biz : userBasedBizs) {
                    list.add(biz);
                }
            }
        }
        return list;
    }
}
