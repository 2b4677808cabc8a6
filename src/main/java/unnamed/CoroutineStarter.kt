@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.b
import kotlinx.coroutines.w

/**
 * Runs the block in the current thread and resumes [completion] with its result,
 * unless the block suspends.
 */
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // probeCoroutineCreated lets debug probes see the new coroutine; the continuation it returns
    // is the one resumed below.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        @Suppress("UNCHECKED_CAST")
        (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to the completion instead of the
        // caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // If the block suspended, it resumes the completion itself later, so resuming here would
    // resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

/**
 * Runs the block with [receiver] in the current thread and resumes [completion] with its result,
 * unless the block suspends.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        @Suppress("UNCHECKED_CAST")
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

/**
 * Executes the block with this coroutine as its continuation and returns either its result,
 * [COROUTINE_SUSPENDED] if it is suspended or waits for children, or throws the failure cause.
 */
fun <T, R> b<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The failure is wrapped so makeCompletingOnce records it like any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // When makeCompletingOnce returns w.b, the caller gets COROUTINE_SUSPENDED, the same as for a
    // suspended block.
    if (state === w.b) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // A failed completion is rethrown to the caller with its original cause.
        throw state.cause
    } else {
        return w.g(state)
    }
}
