package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class ValueCollector(private val ref: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    // Keeps the first value; a second value resets the slot and aborts the flow
    override suspend fun emit(value: Any?) {
        // CONTINUE marks an empty slot; the exception carries this collector so its owner can
        // recognize the abort.
        if (ref.element === CONTINUE) ref.element = value else { ref.element = CONTINUE; throw (AbortFlowException(this)) }
    }
}
