package unnamed;

import java.util.Collection;

/**
 * Null-tolerant emptiness, price and count text for list items (see CollectionUtils6).
 */
public class CommonUtil {

    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtils6.isEmpty(c);
    }

    /** Fen as yuan without trailing zeros: 150 gives "1.5". */
    public static String formatPrice(long fen) {
        return CollectionUtils6.formatPrice(fen);
    }

    public static String formatCount(Integer count) {
        return CollectionUtils6.formatCount(count);
    }
}
