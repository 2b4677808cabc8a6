/*
 * Remove handler that deletes the item at the given position from the collection returned by
 * TemplateDragList.a; unlike the drop handler it neither clears views nor calls
 * notifyDataSetChanged here.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TemplateDragList;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

import pnf.this_.object.does.not.Exist;

public class DragListRemoveListener implements DragSortListView.RemoveListener {
    final TemplateDragList dragList;

    public DragListRemoveListener(TemplateDragList dragList) {
        this.dragList = dragList;
    }

    @Override
    public void remove(int which) {
        Exist.b(Exist.a() ? 1 : 0);
        TemplateDragList.a(dragList).remove(
            TemplateDragList.a(dragList).getItem_2(which));
    }
}
