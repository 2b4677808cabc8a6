/*
 * Runnable that sets a template window's global click flag to true when run, through the window's
 * static setter.
 */
package unnamed;

import com.alipay.android.app.template.TemplateWindow;

import pnf.this_.object.does.not.Exist;

public class TemplateWindowShowTask implements Runnable {
    final TemplateWindow window;

    public TemplateWindowShowTask(final TemplateWindow templateWindow) {
        this.window = templateWindow;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        TemplateWindow.setGlobalClickFlag(this.window, true);
    }
}
