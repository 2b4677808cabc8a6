/*
 * Declares one static method taking a listener, an item and an int, which returns without using
 * them.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.search.note.OnItemClickListener;

public final class ItemClickDispatcher {
    public static void dispatchItemClick(OnItemClickListener onItemClickListener, Object obj, int i) {
    }
}
