/*
 * Selector dialog handler that copies the value of the chosen option element into the selector,
 * records its index, then calls TSelector.a.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.template.view.widget.TElement;
import com.alipay.android.app.template.view.widget.TSelector;

import pnf.this_.object.does.not.Exist;

public class SelectorItemClickListener implements DialogInterface.OnClickListener {
    final TSelector selector;

    public SelectorItemClickListener(TSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);

        // which indexes the selector's list a directly, so that list must be in the same order as
        // the options shown in the dialog.
        TElement selectedElement = selector.a.get(which);
        selector.setValue(selectedElement.h.value);
        selector.setSelectIndex(which);

        TSelector.a(selector);
    }
}
