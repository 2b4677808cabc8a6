package unnamed;

import java.util.List;

/**
 * Reads a list from its end: offset 1 is the last element, 2 the one before it.
 */
public final class ListHelper {

    private ListHelper() {
    }

    public static <T> T getFromEnd(List<T> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static <T> T get(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }

    public static <T> T elementFromEnd(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }

    public static <T> T getAt(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }
}
