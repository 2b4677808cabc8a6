package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-tolerant list helpers: null counts as empty with size 0, and a position outside the list
 * gives null.
 */
public class CollectionUtils3 {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int count(Collection<?> c) {
        return size(c);
    }

    public static <T> T get(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public static <T> T getOrNull(List<T> list, int position) {
        return get(list, position);
    }
}
