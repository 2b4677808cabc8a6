/*
 * Observer that forwards change and invalidation events to the list's adapter wrapper, so anything
 * bound to the wrapper hears about both.
 */
package unnamed;

import android.database.DataSetObserver;

import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

import pnf.this_.object.does.not.Exist;

public class ListAdapterDataObserver extends DataSetObserver {
    final DragSortListView.a_2 adapterWrapper;
    final DragSortListView listView;

    public ListAdapterDataObserver(DragSortListView.a_2 adapterWrapper, DragSortListView listView) {
        this.adapterWrapper = adapterWrapper;
        this.listView = listView;
    }

    /**
     * Each callback maps one to one: onChanged to notifyDataSetChanged, onInvalidated to
     * notifyDataSetInvalidated.
     */
    @Override
    public void onChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        Exist.b(Exist.a() ? 1 : 0);
        adapterWrapper.notifyDataSetInvalidated();
    }
}
