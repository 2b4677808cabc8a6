/*
 * A Flow that emits nothing: collect returns Unit at once without ever calling the collector, so
 * each collection finishes immediately with no values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlow2 implements Flow<Object> {
    @Override // kotlinx.coroutines.flow.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector<? super Object> flowCollector,
                          @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
