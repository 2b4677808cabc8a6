package unnamed;

import java.util.ArrayList;

public final class ListUtil {
    /** Returns the element at the given offset from the end of the list. */
    public static Object getFromEnd(ArrayList list, int offset) {
        // Offset 1 gives the last element. An offset of 0, or one above the size, throws.
        return list.get(list.size() - offset);
    }
}
