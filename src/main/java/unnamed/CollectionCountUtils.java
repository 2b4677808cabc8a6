package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-tolerant emptiness checks and count text for the film detail page; see CollectionUtils6,
 * which does the work.
 */
public class CollectionCountUtils {

    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtils6.isEmpty(c);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return CollectionUtils6.isMapEmpty(map);
    }

    /** Counts of 10000 and up with a unit: 14000 gives "1.4万". */
    public static String formatCount(Integer count) {
        return CollectionUtils6.formatCount(count);
    }

    /** The remark count as text; nothing when there are none. */
    public static String getRemarkText(int count) {
        return CollectionUtils6.getRemarkText(count);
    }

    public static String formatRemark(int count) {
        return getRemarkText(count);
    }
}
