/*
 * notifyItemClick takes a listener, an item and an index and performs no action.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.home.feed.NoteItemClickListener;

public final class NoteItemClickKt {
    public static void notifyItemClick(NoteItemClickListener noteItemClickListener, Object obj, int i) {
    }
}
