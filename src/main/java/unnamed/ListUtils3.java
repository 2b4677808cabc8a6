package unnamed;

import java.util.List;

public final class ListUtils3 {
    public static void removeFromEnd(List list, int position) {
        // position must be negative: on a list of size 5, -1 removes index 4; zero or positive
        // throws IndexOutOfBoundsException.
        list.remove(list.size() + position);
    }

    /**
     * Offset 1 is the last element, 2 the one before it.
     */
    public static <T> T getFromEnd(List<T> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static <T> T getItem(List<T> list, int offset) {
        return getFromEnd(list, offset);
    }
}
