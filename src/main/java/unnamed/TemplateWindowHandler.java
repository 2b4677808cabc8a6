/*
 * Handler for a template window's JavaScript timers: message 1001 runs a named callback once, and
 * message 1000 runs it and reschedules itself. The callback name is in obj and the repeat delay is
 * in arg1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.app.template.TemplateWindow;

import pnf.this_.object.does.not.Exist;

public class TemplateWindowHandler extends Handler {
    final TemplateWindow window;

    public TemplateWindowHandler(final TemplateWindow window, final Looper looper) {
        super(looper);
        this.window = window;
    }

    @Override
    public void handleMessage(final Message message) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (message.what == 1000 || message.what == 1001) {
            final String s = (String)message.obj;
            // A one-shot callback runs only if its name is absent from the window's timeout id
            // set.
            if (message.what == 1001 && !TemplateWindow.getTimeoutIds(this.window).contains(s)) {
                this.window.callJsMethod(s, null);
            }
            else if (message.what == 1000) {
                if (TemplateWindow.getIntervalIds(this.window).contains(s)) {
                    this.window.callJsMethod(s, null);
                    // Message.obtain copies the message because the current one is recycled after
                    // handling. The copy keeps what, obj and arg1, so the interval repeats every
                    // arg1 milliseconds until its id leaves the interval set.
                    TemplateWindow.getHandler(this.window).sendMessageDelayed(Message.obtain(message), message.arg1);
                }
                else {
                    // Once the id is gone, the repeat stops and any queued 1000 messages for that
                    // name are dropped.
                    TemplateWindow.getHandler(this.window).removeMessages(1000, s);
                }
            }
        }
    }
}
