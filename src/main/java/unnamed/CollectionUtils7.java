package unnamed;

import java.util.Collection;

/**
 * Null-tolerant collection checks: null counts as empty with size 0.
 */
public class CollectionUtils7 {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }
}
