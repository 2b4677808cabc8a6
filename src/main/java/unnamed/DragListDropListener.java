/*
 * Drop handler that moves the dragged item from one position to another in the collection returned
 * by TemplateDragList.a, clears its views, announces the change, and reports the same from and to
 * to the BlockEditModeUtil instance.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TemplateDragList;
import com.alipay.android.app.template.view.widget.draglist.BlockEditModeUtil;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

import pnf.this_.object.does.not.Exist;

public class DragListDropListener implements DragSortListView.DropListener {
    final TemplateDragList dragList;

    public DragListDropListener(TemplateDragList dragList) {
        this.dragList = dragList;
    }

    @Override
    public void drop(int from, int to) {
        Exist.b(Exist.a() ? 1 : 0);
        TemplateDragList.Payment item = TemplateDragList.a(dragList).getItem_2(from);
        // Removing before inserting means to refers to the list after removal: moving from 1 to 3
        // in [A,B,C,D] gives [A,C,D,B].
        TemplateDragList.a(dragList).remove(item);
        TemplateDragList.a(dragList).insert(item, to);

        // Views are cleared before the change is announced, so the refresh does not start from
        // views bound to the old order.
        TemplateDragList.a(dragList).clearAllViews();
        TemplateDragList.a(dragList).notifyDataSetChanged();

        BlockEditModeUtil.getInstance().switchItem(from, to);
    }
}
