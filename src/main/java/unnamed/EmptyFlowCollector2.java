/*
 * Flow collector that discards every emitted value and returns Unit at once, so emitting never
 * suspends and has no effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlowCollector2<T> implements FlowCollector {
    @Override // kotlinx.coroutines.flow.FlowCollector
    @Nullable
    public Object emit(Object value, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
