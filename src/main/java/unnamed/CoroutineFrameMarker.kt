/*
 * Coroutine stack frame that has no caller frame and no stack trace element.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class CoroutineFrameMarker : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = null

    override fun getStackTraceElement(): StackTraceElement? = null
}
