/*
 * Returns element size - position: 1 gives the last element, and 0 throws.
 */
package unnamed;

import java.util.List;

public final class ListFromEndUtil {
    public static Object getFromEnd(List list, int position) {
        return list.get(list.size() - position);
    }
}
