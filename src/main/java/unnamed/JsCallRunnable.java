/*
 * Runnable that invokes a named JavaScript method in a template window with the given arguments,
 * then asks the animator layout utility for a new layout pass unless the window has locked layout.
 */
package unnamed;

import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;

import pnf.this_.object.does.not.Exist;

public class JsCallRunnable implements Runnable {
    final TemplateWindow window;
    final String methodName;
    final Object[] args;

    public JsCallRunnable(final TemplateWindow window, final String methodName, final Object[] args) {
        this.window = window;
        this.methodName = methodName;
        this.args = args;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        TemplateWindow.invokeJsMethod(this.window, this.methodName, this.args, this.window);
        if (!TemplateWindow.isLayoutLocked(this.window)) {
            AnimatorLayoutUtil.getInstance().requestLayout();
        }
    }
}
