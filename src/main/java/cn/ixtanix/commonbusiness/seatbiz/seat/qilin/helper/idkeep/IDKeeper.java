/*
 * Static registry that maps a transformed perform id to its IDs record. putIDs runs rawPerformId
 * through XorPerformId.xorPerformId and stores the IDs under that result, so getIDs must be called
 * with the already transformed id, not the raw one.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.helper.idkeep;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import cn.ixtanix.commonbusiness.seatbiz.common.helper.perform.XorPerformId;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class IDKeeper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * All callers share this map. A second putIDs whose raw id yields the same key replaces the
     * earlier entry.
     */
    private static final LongSparseArray<IDs> idMap = new LongSparseArray<>();

    public static final class IDs {
        public long keyId = 0L;
        public long rawPerformId = 0L;
        public boolean enabled = false;

        public IDs(long keyId, long rawPerformId, boolean enabled) {
            this.keyId = keyId;
            this.rawPerformId = rawPerformId;
            this.enabled = enabled;
        }
    }

    @Nullable
    public static IDs getIDs(long xorPerformId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (IDs) surgeon.surgeon$dispatch("5", new Object[]{xorPerformId});
        }
        // Returns null when nothing was stored under this id.
        return idMap.get(xorPerformId);
    }

    public static void putIDs(long keyId, long rawPerformId, boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{keyId, rawPerformId, enabled});
            return;
        }
        // The field is read again and checked against a second key, "4". The entry is stored
        // locally only when neither "1" nor "4" is supported.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "4")) {
            surgeon1.surgeon$dispatch("4", new Object[]{keyId, rawPerformId, enabled});
        } else {
            long tempPerformId = XorPerformId.xorPerformId(rawPerformId);
            idMap.put(tempPerformId, new IDs(keyId, rawPerformId, enabled));
        }
    }
}
