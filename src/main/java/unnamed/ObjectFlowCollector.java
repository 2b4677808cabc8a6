/*
 * A FlowCollector whose emit discards every value and returns Unit.INSTANCE immediately, so an
 * upstream emit never suspends on it.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectFlowCollector implements FlowCollector<Object> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    public Object emit(Object obj, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
