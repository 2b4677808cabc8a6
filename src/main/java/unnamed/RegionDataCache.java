/*
 * Keeps RegionData objects in memory keyed by a long id, in one instance shared through a lazily
 * loaded holder class. putRegion, getRegion and removeRegion all work on the same sparse array.
 * logStatus prints the array's size and keys only in debuggable builds.
 */
package unnamed;

import androidx.collection.LongSparseArray;

import cn.ixtanix.commonbusiness.seatbiz.seat.common.bean.region.RegionData;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RegionDataCache {
    // Hotpatch hook; when set, calls are dispatched to the patch instead of the code below.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Sparse array keyed by primitive long, so ids are not boxed. Keys stay sorted ascending,
     * which fixes the order logStatus prints them in.
     */
    private LongSparseArray<RegionData> regions;

    private RegionDataCache() {
        this.regions = new LongSparseArray<>();
    }

    public static RegionDataCache getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RegionDataCache) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The holder class loads on the first call only, so the instance is built once and lazily,
        // with class initialization providing the locking.
        return SingletonHolder.instance;
    }

    public RegionData getRegion(long id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RegionData) surgeon.surgeon$dispatch("2", new Object[]{this, id});
        }
        LongSparseArray<RegionData> longSparseArray = this.regions;
        if (longSparseArray == null) {
            return null;
        }
        // Returns null for an id that was never stored or has been removed.
        return longSparseArray.get(id);
    }

    public void logStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (AppEnvironment.config.debugable() && this.regions != null) {
            StringBuilder sb = new StringBuilder();
            int size = this.regions.size();
            // With entries keyed 5 and 9, the log reads "RegionData缓存数量=2 , xorPid :5,9," with a
            // trailing comma.
            sb.append("RegionData缓存数量=" + size);
            sb.append(" , xorPid :");
            for (int i = 0; i < size; i++) {
                sb.append(this.regions.keyAt(i));
                sb.append(",");
            }
            DebugLogger3.e(sb.toString());
        }
    }

    public void putRegion(long id, RegionData regionData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, id, regionData});
            return;
        }
        LongSparseArray<RegionData> longSparseArray = this.regions;
        if (longSparseArray == null) {
            return;
        }
        // put replaces any region already stored under the same id.
        longSparseArray.put(id, regionData);
    }

    public void removeRegion(long id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, id});
            return;
        }
        LongSparseArray<RegionData> longSparseArray = this.regions;
        if (longSparseArray == null) {
            return;
        }
        // Removing an id that is not present does nothing.
        longSparseArray.remove(id);
    }

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first touched, which only getInstance does.
         */
        private static final RegionDataCache instance = new RegionDataCache();
    }
}
