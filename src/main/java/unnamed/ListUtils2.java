package unnamed;

import java.util.ArrayList;

public final class ListUtils2 {
  // Return the item in 'list' that's 'size' places back from the end (so that 1 is the last, 2 is the second from last, etc).
  public static Object getFromEnd(ArrayList list, int size) {
    // size must be between 1 and list.size(). Anything else throws IndexOutOfBoundsException.
    return list.get(list.size() - size);
  }
}
