/*
 * Keeps one ElapsedRecord per long key, normally derived from a SkuPerform's performId, in a
 * single lazily created instance. Callers get the instance from getInstance, then use getOrCreate
 * to fetch or create the record for a key and remove to drop it. Every method first asks
 * InstrumentAPI whether $surgeonFlag supports its id and, if so, returns what the dispatched call
 * returns instead of running its own body.
 */
package unnamed;

import androidx.collection.LongSparseArray;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean.SkuPerform;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 按场次缓存的耗时记录
 */
@Deprecated
public class ElapsedCache {
    private static transient ISurgeon $surgeonFlag;
    private static volatile ElapsedCache instance;
    private LongSparseArray<ElapsedRecord> records = new LongSparseArray<>();

    private ElapsedCache() {
        new LongSparseArray<>();
    }

    public static long toElapsedKey(SkuPerform skuPerform) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{skuPerform});
        }
        return IdConverter.toLong(skuPerform.performId);
    }

    public static ElapsedCache getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ElapsedCache) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: the volatile field makes a fully built instance visible to the
        // unlocked check above, and the second null test inside the lock stops two threads from
        // creating separate instances.
        synchronized (ElapsedCache.class) {
            if (instance == null) {
                instance = new ElapsedCache();
            }
            return instance;
        }
    }

    @Deprecated
    public ElapsedRecord getOrCreate(long key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ElapsedRecord) surgeon.surgeon$dispatch("5", new Object[]{this, key});
        }
        // A missing key creates an empty record and stores it, so repeated calls with one key
        // return the same object until remove is called for that key.
        ElapsedRecord result = records.get(key);
        if (result == null) {
            result = new ElapsedRecord();
            records.put(key, result);
        }
        return result;
    }

    public void remove(long key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, key});
            return;
        }
        records.remove(key);
    }
}
