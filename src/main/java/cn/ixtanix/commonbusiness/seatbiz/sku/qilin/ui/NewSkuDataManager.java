/*
 * Keeps one lazily created singleton that maps project ids to NewSkuData objects in a
 * LongSparseArray. getSkuData creates and stores an entry on first lookup, so later calls with the
 * same id return that same object until removeSkuData drops it. Each method first checks
 * $surgeonFlag and, when InstrumentAPI.support accepts its key, returns the dispatched result
 * instead of running its own body.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui;

import androidx.collection.LongSparseArray;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NewSkuDataManager {
    private static transient ISurgeon $surgeonFlag;
    private static volatile NewSkuDataManager instance;

    private LongSparseArray<NewSkuData> dataMap = new LongSparseArray<>();

    private NewSkuDataManager() {
    }

    public static NewSkuDataManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (NewSkuDataManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The volatile field is read without locking on the fast path; the null check is repeated
        // inside the lock so two racing first callers create only one instance.
        if (instance != null) {
            return instance;
        }

        synchronized (NewSkuDataManager.class) {
            if (instance == null) {
                instance = new NewSkuDataManager();
            }
            return instance;
        }
    }

    public NewSkuData getSkuData(long projectId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (NewSkuData) surgeon.surgeon$dispatch("3", new Object[]{this, projectId});
        }
        NewSkuData data = dataMap.get(projectId);
        if (data == null) {
            data = new NewSkuData();
            dataMap.put(projectId, data);
        }

        return data;
    }

    public void removeSkuData(long projectId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, projectId});
            return;
        }
        dataMap.remove(projectId);
    }

}
