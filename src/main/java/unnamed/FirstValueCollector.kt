package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the first emitted value and aborts the flow.
public class FirstValueCollector(private final val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        this.result.element = value
        // Throwing AbortFlowException with this collector as its owner lets the caller stop
        // collection after the first value.
        throw AbortFlowException(this)
    }
}
