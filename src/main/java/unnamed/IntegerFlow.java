/*
 * A Flow of Integer that completes at once: collect returns Unit without invoking the collector or
 * suspending, so it emits nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IntegerFlow implements Flow<Integer> {
    public IntegerFlow() {
    }

    @Override
    public Object collect(final FlowCollector<? super Integer> flowCollector, final Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
