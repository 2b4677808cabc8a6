/*
 * Cancel handler that passes a cancellation on to one CancellableContinuationImpl. When invoked
 * with a Throwable, it tells the continuation that its parent was cancelled, using the cause the
 * continuation derives from the parent job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationCancelHandler extends CancelHandler {
    @JvmField
    @NotNull
    public final CancellableContinuationImpl<?> continuation;

    public ContinuationCancelHandler(@NotNull CancellableContinuationImpl<?> cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other non-null type throws ClassCastException.
        // Unit is returned to satisfy the Kotlin function contract.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(@Nullable Throwable exception) {
        CancellableContinuationImpl<?> cancellableContinuationImpl = this.continuation;
        // The incoming exception is ignored. The cause comes from getContinuationCancellationCause
        // applied to getParentJob().
        cancellableContinuationImpl.parentCancelled$kotlinx_coroutines_core(cancellableContinuationImpl.getContinuationCancellationCause(getParentJob()));
    }
}
