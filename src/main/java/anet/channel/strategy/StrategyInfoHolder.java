/*
 * Keeps the strategy tables that go with each network, plus three shared config maps and a host
 * redirect table, restoring them from storage when built and writing them back on demand. Tables
 * sit in a small eviction cache keyed by a network key: the Wi-Fi type joined with the BSSID, or
 * the mobile type. The constructor restores the current network's table and the config, then
 * ensureMaps fills any map that is still null. updateStrategy applies a server config to the
 * redirects, the current table and the config maps. Background tasks call back in through the two
 * static entry points.
 */
package anet.channel.strategy;

import android.text.TextUtils;

import anet.channel.util.LruCache;
import anet.channel.util.NetworkStatusHelper;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

import unnamed.TableLoadTask;
import unnamed.TableSubmitTask;
import unnamed.EvictionSaveTask;
import unnamed.StrategyProto;
import unnamed.StrategyStorage;
import unnamed.HttpUtils;
import unnamed.SdkConfig;
import unnamed.ThreadPools;
import unnamed.KeyNormalizer;

public class StrategyInfoHolder {

    /**
     * Null until restoreConfig or ensureMaps builds it; guarded by synchronizing on the map
     * itself.
     */
    private Map<String, StrategyTable> strategyTables = null;
    public UnitMap unitMap = null;
    public SafeAislesMap safeAisleMap = null;
    public HorseRideStrategyMap hrStrategyMap = null;
    /**
     * Host to redirect target, filled only from server configs and read by mapHost.
     */
    private final transient ConcurrentHashMap<String, String> hostRedirects = new ConcurrentHashMap<>();
    /**
     * Returned by getCurrentTable when there is no usable network key; it is never put into
     * strategyTables.
     */
    private final StrategyTable unknownTable = new StrategyTable("Unknown");
    /**
     * Serializes config-map updates against persist, so a snapshot never mixes old and new map
     * contents.
     */
    private final Object configLock = new Object();
    /**
     * Keys whose restore is in progress, so concurrent loadTable calls for one key run the restore
     * only once.
     */
    private final Set<String> pendingLoads = new HashSet<>();

    /**
     * Paired with currentNetworkKey as a one-entry cache for getNetworkKey.
     */
    private volatile NetworkStatusHelper.NetworkStatus networkStatus = NetworkStatusHelper.NetworkStatus.NONE;
    private volatile String currentNetworkKey = null;

    // Entry points for the tasks that live outside this package
    public static void loadTableFor(StrategyInfoHolder holder, String key) {
        Exist.record(Exist.probe() ? 1 : 0);
        holder.loadTable(key);
    }

    public static String getStorageKey(String key) {
        Exist.record(Exist.probe() ? 1 : 0);
        return normalizeKey(key);
    }

    /**
     * Every entry the cache offers for eviction is handed to an EvictionSaveTask before it is
     * dropped.
     */
    public static class LURStrategyMap extends LruCache<String, StrategyTable> {
        private static final long serialVersionUID = 1866478394612290927L;

        public LURStrategyMap() {
            super(3);
        }

        @Override
        protected boolean shouldEvict(Map.Entry<String, StrategyTable> entry) {
            Exist.record(Exist.probe() ? 1 : 0);
            new EvictionSaveTask(this, entry).execute();
            // Returning true lets the eviction go ahead once the save task has been started.
            return true;
        }
    }

    /**
     * Bundles the three config maps so they are stored and restored as one object under FILE_NAME.
     */
    static class ConfigInfoWrapper implements Serializable {
        private static final long serialVersionUID = -8268711114774887709L;
        static final String FILE_NAME = "config";
        UnitMap unitMap = null;
        SafeAislesMap safeAisleMap = null;
        HorseRideStrategyMap hRStrategyMap = null;

        ConfigInfoWrapper(UnitMap unitMap, SafeAislesMap safeAisleMap, HorseRideStrategyMap hRStrategyMap) {
            this.unitMap = unitMap;
            this.safeAisleMap = safeAisleMap;
            this.hRStrategyMap = hRStrategyMap;
        }
    }

    /**
     * Any exception from cleanup or restore is swallowed, and the finally block still runs
     * ensureMaps, so every map is non-null after construction.
     */
    public StrategyInfoHolder() {
        try {
            deleteLegacyConfigFile();
            restoreConfig();
        } catch (Exception e) {
        } finally {
            ensureMaps();
        }
    }

    private void deleteLegacyConfigFile() {
        Exist.record(Exist.probe() ? 1 : 0);
        File cacheFile = new File(SdkConfig.getContext().getExternalFilesDir(null), "awcn_strategy_config");
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    private void restoreConfig() {
        Exist.record(Exist.probe() ? 1 : 0);
        if (strategyTables == null) {
            strategyTables = new LURStrategyMap();
            // If there is no network key, content is empty and the table is still stored under "",
            // while the storage key falls back through normalizeKey.
            String content = getNetworkKey(NetworkStatusHelper.getStatus());
            String key = normalizeKey(content);
            StrategyTable table = (StrategyTable) StrategyStorage.restore(key);
            if (table != null) {
                // Stored under the raw network key, which is what getCurrentTable looks up.
                strategyTables.put(content, table);
                // A restored table still needs checkInit before use.
                table.checkInit();
            } else {
                strategyTables.put(content, new StrategyTable(content));
            }
            ConfigInfoWrapper config = (ConfigInfoWrapper) StrategyStorage.restore(ConfigInfoWrapper.FILE_NAME);
            if (config != null) {
                unitMap = config.unitMap;
                safeAisleMap = config.safeAisleMap;
                hrStrategyMap = config.hRStrategyMap;
            }
            // When nothing was restored, a second restore by the normalized key runs on the serial
            // executor. Its result is stored under the table's own uniqueId.
            if (table == null) {
                // Only runs when the synchronous restore found nothing.
                ThreadPools.getSerialExecutor().execute(new TableLoadTask(this, key));
            }
        }
    }

    private void loadTable(String str) {

        // The check and the add happen under one lock, so only one caller for a key goes on to
        // restore.
        boolean dup;
        synchronized (pendingLoads) {
            dup = pendingLoads.contains(str);
            if (!dup) {
                pendingLoads.add(str);
            }
        }
        if (!dup) {
            StrategyTable table = (StrategyTable) StrategyStorage.restore(str);
            if (table != null) {
                table.checkInit();
                synchronized (strategyTables) {
                    strategyTables.put(table.uniqueId, table);
                }
            }

            // Clearing the key afterwards lets a later call for the same key restore again.
            synchronized (pendingLoads) {
                pendingLoads.remove(str);

            }
        }

    }

    /**
     * Creates each missing map, or runs checkInit on a restored one.
     */
    private void ensureMaps() {
        Exist.record(Exist.probe() ? 1 : 0);
        // 先准备好基本内存资源
        if (strategyTables == null) {
            strategyTables = new LURStrategyMap();
        }
        if (unitMap == null) {
            unitMap = new UnitMap();
        } else {
            unitMap.checkInit();
        }
        if (safeAisleMap == null) {
            safeAisleMap = new SafeAislesMap();
        } else {
            safeAisleMap.checkInit();
        }
        if (hrStrategyMap == null) {
            hrStrategyMap = new HorseRideStrategyMap();
        } else {
            hrStrategyMap.checkInit();
        }
    }

    public void persist(boolean persistAll) {

        synchronized (strategyTables)

        {
            if (!persistAll) {
                // With persistAll false, only the current network's table is written; if there is
                // no network key, that is the "Unknown" table.
                StrategyTable table = getCurrentTable();

                StrategyStorage.persist(table, normalizeKey(table.uniqueId));
            } else {
                // 帮用户将内存里没来得及写入文件的表都写入
                for (StrategyTable st : strategyTables.values()) {
                    StrategyStorage.persist(st, normalizeKey(st.uniqueId));
                }
            }
        }

        synchronized (configLock)

        {
            // The config is written on every call, whatever persistAll is.
            StrategyStorage.persist(new ConfigInfoWrapper(unitMap, safeAisleMap, hrStrategyMap), ConfigInfoWrapper.FILE_NAME);
        }

    }

    public StrategyTable getCurrentTable() {
        StrategyTable table = unknownTable;
        synchronized (strategyTables) {
            // Computed while holding the table lock, so two threads cannot both create a table for
            // the same key.
            String key = getNetworkKey(NetworkStatusHelper.getStatus());
            if (!TextUtils.isEmpty(key)) {
                table = strategyTables.get(key);
                if (table == null) {
                    table = new StrategyTable(key);
                    strategyTables.put(key, table);
                    // A new empty table is returned at once, and a TableSubmitTask for the same
                    // key is queued on the serial executor.
                    ThreadPools.getSerialExecutor().submit(new TableSubmitTask(this, key));
                }
            }
            return table;
        }
    }

    /**
     * Falls back to "DefaultStrategy" whenever the normalizer yields an empty string.
     */
    private static String normalizeKey(String key) {
        Exist.record(Exist.probe() ? 1 : 0);
        String unique = KeyNormalizer.normalize(key);
        return TextUtils.isEmpty(unique) ? "DefaultStrategy" : unique;
    }

    private String getNetworkKey(NetworkStatusHelper.NetworkStatus netStatus) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Rebuilds the key only when the status changed or none is cached, e.g. Wi-Fi with BSSID b
        // gives type + "$" + b.
        if ((networkStatus != netStatus) || (currentNetworkKey == null)) {
            if (netStatus.isWifi()) {
                String bssid = NetworkStatusHelper.getWifiBssid();
                if (!TextUtils.isEmpty(bssid)) {
                    currentNetworkKey = HttpUtils.concat(netStatus.getType(), "$", bssid);
                } else {
                    // Returns without updating networkStatus, so the next call tries the BSSID
                    // again.
                    return "";
                }
            } else if (netStatus.isMobile()) {
                currentNetworkKey = netStatus.getType();
            } else {
                // Any other status, such as no network, yields "" and keeps the old cache.
                return "";
            }
            networkStatus = netStatus;
        }
        return currentNetworkKey;
    }

    public void updateStrategy(StrategyProto.StrategyProtoConfig strategyCfg) {
        // A throttle level of 0 leaves the current throttle setting unchanged.
        if (strategyCfg.throttleLevel != 0) {
            SdkConfig.setThrottle(strategyCfg.throttleLevel, strategyCfg.throttleExpireTime);
        }

        this.updateHostRedirects(strategyCfg);
        // Only the table of the network active at this moment receives the update.
        getCurrentTable().update(strategyCfg);
        synchronized (configLock) {
            safeAisleMap.update(strategyCfg);
            unitMap.update(strategyCfg);
            hrStrategyMap.update(strategyCfg);
        }
    }

    private void updateHostRedirects(StrategyProto.StrategyProtoConfig strategyCfg) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (strategyCfg.hosts != null) {
            for (int i = 0; i < strategyCfg.hosts.length; i++) {
                StrategyProto.StrategyProtoHost host = strategyCfg.hosts[i];
                // ip为空时,移除host信息
                if (!TextUtils.isEmpty(host.ip)) {
                    hostRedirects.put(host.host, host.ip);
                } else {
                    hostRedirects.remove(host.host);
                }
            }
        }
    }

    /**
     * Returns the stored redirect when one exists, e.g. after host A is mapped to B, mapHost(A)
     * gives B; an empty input or an empty target returns the input unchanged.
     */
    public String mapHost(String originHost) {
        Exist.record(Exist.probe() ? 1 : 0);
        String targetHost = originHost;
        if (!TextUtils.isEmpty(originHost)) {
            String redirectHost = hostRedirects.get(originHost);
            if (!TextUtils.isEmpty(redirectHost)) {
                targetHost = redirectHost;
            }
        }
        return targetHost;
    }

}
