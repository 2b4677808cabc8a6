/*
 * Runnable that drops the normal list's references to its list view and adapter, then empties and
 * drops its item list, by passing null through TemplateNormalList's static a overloads.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.ListViewForEmbeddingInScrollView;
import com.alipay.android.app.template.view.widget.TemplateNormalList;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class NormalListResetTask implements Runnable {
    final TemplateNormalList normalList;

    public NormalListResetTask(TemplateNormalList normalList) {
        this.normalList = normalList;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TemplateNormalList.a(normalList, (ListViewForEmbeddingInScrollView) null);
        TemplateNormalList.a(normalList, (TemplateNormalList.NormaListAdapter) null);

        // The list is cleared before its reference is set to null, so any other holder of the same
        // list also sees it empty; a null list is skipped.
        if (TemplateNormalList.a(normalList) != null) {
            TemplateNormalList.a(normalList).clear();
            TemplateNormalList.a(normalList, (List) null);
        }
    }
}
