/*
 * Null-tolerant collection helpers: a null collection counts as empty and has size 0. getOrNull
 * returns null instead of throwing for a null or empty list or an out-of-range index. Each method
 * first asks InstrumentAPI whether the static surgeon hook supports the method's own key ("1", "7"
 * or "8"). If it does, the method returns the hook's surgeon$dispatch result without running its
 * own body.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;

public class CollectionUtils2 {

    private static transient ISurgeon $surgeonFlag;

    public static boolean isEmpty(Collection collection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (boolean) surgeon.surgeon$dispatch("1", new Object[]{collection});
        }
        return collection == null || collection.size() == 0;
    }

    @Nullable
    public static <T> T getOrNull(List<T> list, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (T) surgeon.surgeon$dispatch("7", new Object[]{list, Integer.valueOf(i)});
        } else if (isEmpty(list)) {
            return null;
        } else {
            // Valid indices run from 0 to size-1. With size 3, index 2 returns the last element,
            // while 3 or -1 return null.
            if (i >= 0 && i <= list.size() - 1) {
                return list.get(i);
            }
            return null;
        }
    }

    public static int sizeOf(Collection collection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Integer) surgeon.surgeon$dispatch("8", new Object[]{collection})).intValue();
        }
        return collection != null ? collection.size() : 0;
    }
}
