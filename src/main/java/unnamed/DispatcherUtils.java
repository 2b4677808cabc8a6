/*
 * Reports whether a main dispatcher's immediate variant is an ImmediateDispatcherImpl, judged by
 * the runtime type that getImmediate() returns.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DispatcherUtils {
    @InternalCoroutinesApi
    public static final boolean isImmediateDispatcher(@NotNull MainCoroutineDispatcher dispatcher) {
        return dispatcher.getImmediate() instanceof ImmediateDispatcherImpl;
    }
}
