/*
 * Flow that emits nothing: collect returns Unit.INSTANCE at once without calling the collector, so
 * collection completes immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class EmptyFlow5 implements Flow<Object> {
    @Override
    public Object collect(@NotNull FlowCollector<? super Object> flowCollector, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

}
