/*
 * Runnable that releases a template window's JavaScript context and then sets its stored Duktape
 * context handle to 0.
 */
package unnamed;

import com.alipay.android.app.template.TemplateWindow;

import pnf.this_.object.does.not.Exist;

public class TemplateWindowResetTask implements Runnable {
    final TemplateWindow window;

    public TemplateWindowResetTask(final TemplateWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        TemplateWindow.releaseJsContext(this.window, this.window);
        // Zeroing follows the release, so the window holds no handle to the released context.
        TemplateWindow.setDuktapeCtx(this.window, 0L);
    }
}
