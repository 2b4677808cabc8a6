package unnamed;

import java.util.List;

public final class ListUtils3 {
    public static void removeFromEnd(List list, int position) {
        // position must be negative: on a list of size 5, -1 removes index 4; zero or positive
        // throws IndexOutOfBoundsException.
        list.remove(list.size() + position);
    }
}
