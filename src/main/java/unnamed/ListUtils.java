/*
 * Null-safe emptiness checks for lists and maps, plus lookups that index from the end of a list.
 * The list check can be taken over by the $surgeonFlag hook.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;
import java.util.Map;

public class ListUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 返回true表示列表为null或没有元素。
     */
    public static boolean isEmpty(List<?> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{list});
        }
        return list == null || list.size() <= 0;
    }

    /**
     * Offset 1 is the last element, 2 the one before it.
     */
    public static <T> T getFromEnd(List<T> list, int offset) {
        // The index is size minus offset: for [a, b, c], offset 1 gives c, while offset 0 or any
        // offset above 3 falls outside the list and List.get throws.
        return list.get(list.size() - offset);
    }

    /**
     * Counts from the end, exactly as getFromEnd does.
     */
    public static <T> T get(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }

    public static <T> T getItem(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }

    public static boolean a(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
