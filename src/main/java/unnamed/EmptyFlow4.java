/*
 * A Flow whose collect returns null at once without calling the collector, so no value is ever
 * emitted.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlow4 implements Flow<Object> {
    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {

        return null;
    }
}
