/*
 * Drag-scroll profile whose speed is linear in w, scaled by a factor read from the list through
 * access$000; t is not used.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

public class DragListScrollProfile implements DragSortListView.DragScrollProfile {
    final DragSortListView listView;

    public DragListScrollProfile(DragSortListView listView) {
        this.listView = listView;
    }

    @Override
    public float getSpeed(float w, long t) {
        return (DragSortListView.access$000(listView) * w);
    }
}
