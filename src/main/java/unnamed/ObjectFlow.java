/*
 * A Flow of Object that emits nothing: collect returns Unit straight away, never calling the
 * collector or suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ObjectFlow implements Flow<Object> {
    public ObjectFlow() {
    }

    @Override
    public Object collect(final FlowCollector<? super Object> flowCollector, final Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
