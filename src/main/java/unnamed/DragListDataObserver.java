/*
 * Observer that cancels an in-progress drag on the list when its data changes or is invalidated;
 * both callbacks route to the same check.
 */
package unnamed;

import android.database.DataSetObserver;

import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

import pnf.this_.object.does.not.Exist;

public class DragListDataObserver extends DataSetObserver {
    final DragSortListView listView;

    public DragListDataObserver(DragSortListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        cancelDragIfNeeded();
    }

    @Override
    public void onInvalidated() {
        Exist.b(Exist.a() ? 1 : 0);
        cancelDragIfNeeded();
    }

    private void cancelDragIfNeeded() {
        Exist.b(Exist.a() ? 1 : 0);
        // Only the state value 4 read through access$100 triggers cancelDrag; other values leave
        // the list untouched.
        if (DragSortListView.access$100(listView) == 4) {
            listView.cancelDrag();
        }
    }
}
