/*
 * Adapts a Future to the network library's Cancelable interface, so cancel logs the tag and
 * cancels the task.
 */
package unnamed;

import anet.channel.request.Cancelable;
import anet.channel.util.ALog;

import java.util.concurrent.Future;

public class FutureCancelable implements Cancelable {

    /**
     * NONE wraps no future, so its cancel does nothing.
     */
    public final static FutureCancelable NONE = new FutureCancelable(null, null);

    private final Future<?> future;
    private final String tag;

    public FutureCancelable(Future<?> future, String tag) {
        this.future = future;
        this.tag = tag;
    }

    @Override
    public void cancel() {
        if (this.future != null) {
            ALog.e("awcn.FutureCancelable", "cancel request", tag);
            // Passing true lets cancellation interrupt a thread already running the task.
            this.future.cancel(true);
        }
    }
}
