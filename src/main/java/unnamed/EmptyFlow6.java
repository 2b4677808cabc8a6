/*
 * A stateless Flow<Object>. Because collect returns Unit.INSTANCE directly, without calling the
 * collector or suspending, one instance can be shared by any number of collectors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlow6 implements Flow<Object> {

    public EmptyFlow6() {
        super();
    }

    // emits nothing and completes at once
    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
