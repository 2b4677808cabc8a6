/*
 * A FlowCollector whose emit ignores its arguments and throws, since throw null raises a
 * NullPointerException on every call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StubFlowCollector<T> implements FlowCollector {
    @Override
    @Nullable
    public final Object emit(Object t, @NotNull Continuation continuation) {
        throw null;
    }
}
