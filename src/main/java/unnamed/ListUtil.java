package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtil {
    /** Returns the element at the given offset from the end of the list. */
    public static Object getFromEnd(ArrayList list, int offset) {
        // Offset 1 gives the last element. An offset of 0, or one above the size, throws.
        return list.get(list.size() - offset);
    }

    /**
     * Offset 1 is the last element, 2 the one before it.
     */
    public static <T> T get(List<T> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static <T> T getItem(List<T> list, int offset) {
        return get(list, offset);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
