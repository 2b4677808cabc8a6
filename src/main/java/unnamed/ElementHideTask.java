/*
 * Runnable that, when run, calls TElement's static a with the captured element and false.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TElement;

import pnf.this_.object.does.not.Exist;

public class ElementHideTask implements Runnable {
    final TElement element;

    public ElementHideTask(TElement element) {
        this.element = element;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TElement.a(element, false);
    }
}
