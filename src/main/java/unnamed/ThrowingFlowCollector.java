/*
 * Collector whose emit never returns normally: every call rethrows the single Throwable given at
 * construction unchanged, even when it is a checked exception.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A flow collector that throws an exception upon collection.
 */
public final class ThrowingFlowCollector implements FlowCollector<Object> {
    @JvmField
    @NotNull
    public final Throwable exception;

    public ThrowingFlowCollector(@NotNull Throwable exception) {
        this.exception = exception;
    }

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
        // The throw keyword only satisfies the compiler; sneakyThrow throws before it can return
        // anything.
        throw sneakyThrow(exception);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens, and T is inferred as
        // RuntimeException at the call site.
        throw (T) thrown;
    }
}
