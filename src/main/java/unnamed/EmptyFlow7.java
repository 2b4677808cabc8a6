/*
 * A flow that finishes at once without emitting: collect returns Unit and never calls the
 * collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class EmptyFlow7 implements Flow<Object> {
    @Override
    public Object collect(@NotNull FlowCollector<? super Object> collector, @NotNull Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
