/*
 * Caches values by BaseJsonModel title in two maps. The strong map keeps entries from the current
 * group only, and the group is identified by the element's timestamp. The soft-reference map keeps
 * entries across groups until the collector clears them. put writes to both maps, get4 reads only
 * the soft map, and evict and clear reset the group; every public method is synchronized on the
 * instance.
 */
package unnamed;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.FixedSizeLinkedHashMap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

/**
 * 多层内存缓存:有组的概念，只缓存同组的范围内的元素，当有元素加入到其他组才会清除旧组中既有的元素
 */
public class TieredMemoryCache<T> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Minus one means there is no current group, and a put with a different timestamp replaces it.
     */
    private long groupVersion = -1;
    /**
     * Strong references stop the current group's values from being collected; this map is built
     * with a size of 3 and the soft map with 5.
     */
    private final FixedSizeLinkedHashMap<String, T> strongCache = new FixedSizeLinkedHashMap<>(3);
    private final FixedSizeLinkedHashMap<String, SoftReference<T>> softCache = new FixedSizeLinkedHashMap<>(5);

    private void logCacheStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (!MovieAppInfo.getInstance().isDebuggable()) {
            return;
        }
        int size = softCache.size();
        if (size == 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("缓存软引用数量:").append(size).append(",").append("{");
        for (Map.Entry<String, SoftReference<T>> entry : softCache.entrySet()) {
            //避免在堆内存打满的时候丢失当前的引用去比较，这样size的统计一定是不准的
            T temp;
            if ((temp = entry.getValue().get()) != null) {
                stringBuilder.append(temp.getClass().getSimpleName()).append("@").append(temp.hashCode()).append(",");
            }
        }
        stringBuilder.append("}");
        DebugLogger.e(stringBuilder.toString());
    }


    /**
     * Drops each element's title from both maps. If any element carries the current group
     * timestamp, the group is reset, so the next put starts a new one.
     */
    public synchronized void evict(List<BaseJsonModel<?>> elementList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, elementList});
            return;
        }
        if (!CollectionUtils.isEmpty(elementList)) {
            for (BaseJsonModel<?> baseJsonModel : elementList) {
                String title = baseJsonModel.getTitle();
                long ts = baseJsonModel.getTimestamp();
                this.softCache.remove(title);
                this.strongCache.remove(title);
                if (groupVersion == ts) {
                    groupVersion = -1;
                }
            }
        }
    }

    @Nullable
    public synchronized T get4(BaseJsonModel element) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (T) surgeon.surgeon$dispatch("6", new Object[]{this, element});
        }
        String title = element.getTitle();
        // Returns null when the title is absent from the soft map or its referent was collected,
        // and the strong map is never consulted.
        SoftReference<T> temp = softCache.get(title);
        return temp != null ? temp.get() : null;
    }

    public synchronized void put(BaseJsonModel element, T object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, element, object});
            return;
        }
        long ts = element.getTimestamp();
        String title = element.getTitle();
        // Example: put(A, ts 5) then put(B, ts 5) leaves the strong map as {A, B}; put(C, ts 7)
        // clears it to {C} and makes 7 the group, while the soft map keeps A, B and C.
        if (ts == groupVersion) {
            strongCache.remove(title);
            strongCache.put(title, object);
        } else {
            groupVersion = ts;
            strongCache.clear();
            strongCache.put(title, object);
        }
        // Removing the title first re-adds it instead of overwriting it in place, and the soft map
        // is written whatever the group.
        softCache.remove(title);
        softCache.put(title, new SoftReference<T>(object));
        logCacheStatus();
    }

    public synchronized void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The soft map is left untouched, so get4 can still return values after clear.
        groupVersion = -1;
        strongCache.clear();
    }


}
