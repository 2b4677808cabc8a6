/*
 * Handler on the given looper that catches any Throwable thrown while dispatching a message and
 * logs it, so the exception does not propagate into the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SafeHandler extends Handler {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Logger4.log(t);
        }
    }
}
