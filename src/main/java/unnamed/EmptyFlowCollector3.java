/*
 * Provides a FlowCollector whose emit discards every value and returns Unit.INSTANCE at once, so a
 * flow can be collected only for its side effects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlowCollector3<T> implements FlowCollector {
    @Override // kotlinx.coroutines.flow.FlowCollector
    @Nullable
    public Object emit(Object t, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
