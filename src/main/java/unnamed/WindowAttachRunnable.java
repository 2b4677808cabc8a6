/*
 * Runnable that inflates a template window's child views for an activity, then marks inflation
 * successful and wakes every thread waiting on the window's monitor.
 */
package unnamed;

import android.app.Activity;

import com.alipay.android.app.template.TemplateWindow;

public class WindowAttachRunnable implements Runnable {
    final TemplateWindow window;
    final Activity activity;

    public WindowAttachRunnable(final TemplateWindow templateWindow, final Activity activity) {
        this.window = templateWindow;
        this.activity = activity;
    }

    @Override
    public void run() {
        TemplateWindow.inflateWindowChildren(this.window, this.activity);
        // The flag is set under the same lock as notifyAll, so a waiter that checks it while
        // holding the window lock cannot miss the wakeup.
        synchronized (this.window) {
            TemplateWindow.setInflateSuccess(this.window, true);
            this.window.notifyAll();
        }
    }
}
