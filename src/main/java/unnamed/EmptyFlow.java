/*
 * A flow that finishes collection at once: collect returns Unit without ever calling the
 * collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlow implements Flow<Object> {
    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
