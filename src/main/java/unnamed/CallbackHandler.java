/*
 * Receives the timeout messages CallbackScheduler posts for each waiting callback and finishes
 * that callback as timed out. A message counts only if its what still equals the callback's
 * hashCode, which is how the scheduler tags it; on a match the callback leaves its list and the
 * scheduler may stop location.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final CallbackScheduler manager;

    CallbackHandler(CallbackScheduler scheduler) {
        this.manager = scheduler;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((msg.obj instanceof LocationCallback)) {
            LocationCallback callback = (LocationCallback) msg.obj;
            // stale or foreign message: stop without finishing
            if ((callback == null) || (msg.what != callback.hashCode())) {
                return;
            }
            callback.onFinished(true);
            manager.firstCallbacks.remove(callback);
        }
        if ((msg.obj instanceof LocationObserver)) {
            LocationObserver observer = (LocationObserver) msg.obj;
            if ((observer == null) || (msg.what != observer.hashCode())) {
                return;
            }
            observer.onFinished(true);
            manager.secondCallbacks.remove(observer);
        }
        // Reached for every message that passes the checks above, including one whose obj is
        // neither type.
        manager.tryFinish();
    }
}
