/*
 * Process-wide registry that maps a real performance id to its HNPerformDataConfigure. Entries are
 * created on first lookup and dropped by removeConfigure. The single manager is reached through
 * getInstance, and getEncodedPerformId is a static helper that passes a perform's id through
 * XorPerformId.
 */
package cn.ixtanix.commonbusiness.seatbiz.common.helper.perform;

import androidx.collection.LongSparseArray;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean.SkuPerform;

/**
 * 场次相关（Perform）数据配置管理器
 */
@Deprecated
public class PerformDataManager {

    private static PerformDataManager instance;

    private LongSparseArray<HNPerformDataConfigure> configures = new LongSparseArray<>();

    private LongSparseArray<Long> realIdMapping = new LongSparseArray<>();

    private PerformDataManager() {
    }

    /**
     * 场次ID编码
     */
    public static long getEncodedPerformId(SkuPerform performBase) {
        return XorPerformId.xorPerformId(performBase.performId);
    }

    public static PerformDataManager getInstance() {
        // The fast path skips locking once the instance exists; the null check is repeated under
        // the class lock so concurrent first callers build just one manager.
        if (instance != null) {
            return instance;
        }
        synchronized (PerformDataManager.class) {
            if (instance == null) {
                instance = new PerformDataManager();
            }
            return instance;
        }
    }

    @Deprecated
    public HNPerformDataConfigure getConfigure(long realpfrmId) {
        HNPerformDataConfigure configure = configures.get(realpfrmId);
        // An unknown id gets a new empty configure stored under that id, so later calls with the
        // same id return the same object until removeConfigure.
        if (configure == null) {
            configure = new HNPerformDataConfigure();
            configures.put(realpfrmId, configure);
        }
        return configure;
    }

    public void removeConfigure(long targetId) {
        configures.remove(targetId);
    }
}
