/*
 * A Flow that completes at once: collect returns Unit without ever calling the collector, so
 * nothing is emitted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class NoopFlow implements Flow<Object> {
    @Override
    public Object collect(@NotNull FlowCollector<? super Object> collector,
                          @NotNull Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
