package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-tolerant collection checks (null counts as empty with size 0) and a few conversions; see
 * CollectionUtils6, which does the work.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtils6.isEmpty(c);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return CollectionUtils6.isMapEmpty(map);
    }

    public static <T> boolean isEmpty(T[] array) {
        return CollectionUtils6.isEmptyArray(array);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return CollectionUtils6.isMapEmpty(map);
    }

    public static int size(Collection<?> c) {
        return CollectionUtils6.size(c);
    }

    /** The id text as a long; 0 when it is not a number. */
    public static long toLong(String value) {
        return CollectionUtils6.toLong(value);
    }

    /** Fen as yuan without trailing zeros: 150 gives "1.5". */
    public static String formatPrice(long fen) {
        return CollectionUtils6.formatPrice(fen);
    }
}
