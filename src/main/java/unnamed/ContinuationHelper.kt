package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a coroutine continuation with a value, ignoring a second resume of the same
 * continuation (which would otherwise throw IllegalStateException).
 */
object ContinuationHelper {

    @JvmStatic
    fun <T> safeResume(continuation: Continuation<T>?, value: T) {
        try {
            continuation?.resume(value)
        } catch (e: IllegalStateException) {
            // already resumed
        }
    }

    @JvmStatic
    fun <T> resumeSafely(continuation: Continuation<T>?, value: T) = safeResume(continuation, value)
}
