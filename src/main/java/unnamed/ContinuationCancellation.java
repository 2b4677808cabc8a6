/*
 * A cancellation result for a continuation that can be marked as resumed only once. When no cause
 * is given, a CancellationException naming the continuation is used. markResumed moves _resumed
 * from 0 to 1 atomically, so only the first caller gets true.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationCancellation extends ExceptionResult {
    private static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");
    @NotNull
    private volatile int _resumed = 0;

    public ContinuationCancellation(@NotNull Continuation<?> continuation, @Nullable Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
    }

    public final boolean markResumed() {
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
