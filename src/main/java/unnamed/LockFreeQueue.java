/*
 * Queue front end that keeps its current LockFreeQueueCore in the volatile _cur and retries each
 * operation against whichever core is current. When a core reports it cannot serve the call, the
 * caller swings _cur to core.next() by compare-and-set and loops; a failed CAS just means another
 * thread already moved it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {

    private static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    @NotNull
    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeQueueCore<>(8, singleConsumer);
    }

    public final boolean addLast(@NotNull E element) {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            int result = core.addLast(element);
            if (result == 0) {
                return true;
            }
            // Result 1 advances to the next core and retries, 2 returns false, and any other
            // nonzero value retries on the same core.
            if (result == 1) {
                CUR_UPDATER.compareAndSet(this, core, core.next());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            if (!core.close()) {
                CUR_UPDATER.compareAndSet(this, core, core.next());
            } else {
                return;
            }
        }
    }

    public final int size() {
        Object obj = this._cur;
        return ((LockFreeQueueCore) obj).size();
    }

    @Nullable
    public final E removeFirstOrNull() {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            Object element = core.removeFirstOrNull();
            // REMOVE_FROZEN means this core must be left for the next one; any other value, null
            // included, is returned as is.
            if (element != LockFreeQueueCore.REMOVE_FROZEN) {
                return (E) element;
            }
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }
}
