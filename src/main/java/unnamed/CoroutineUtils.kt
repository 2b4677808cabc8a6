/*
 * Provides two coroutine helpers: one routes an uncaught exception to the context's handler, and
 * one suspends the caller so other work can run first. The handler helper falls back to the
 * library's default handling when the context has no handler or when its handler throws. The yield
 * helper dispatches the continuation again as a yield. When the dispatcher needs no dispatch, it
 * checks a flag element added to the context and may run the continuation inline on the current
 * event loop.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.DispatchedContinuation

@InternalCoroutinesApi
fun handleUncaughtException(context: CoroutineContext, e: Throwable) {
    try {
        // A context handler, when present, fully replaces the default handling.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, e)
            return
        }
    } catch (e2: Throwable) {
        // A different exception thrown by the handler is wrapped, with the handler's failure as
        // the cause and the original as suppressed. If the handler rethrows the same object, that
        // object is passed on unchanged.
        handleCoroutineExceptionImpl(context, if (e !== e2) RuntimeException("Exception while trying to handle coroutine exception", e2).apply { addSuppressed(e) } else e)
        return
    }
    handleCoroutineExceptionImpl(context, e)
}

suspend fun yieldToOthers() {
    suspendCoroutineUninterceptedOrReturn<Unit> { cont: Continuation<Unit> ->
        val context = cont.context
        // A cancelled job throws here, so a cancelled coroutine never yields.
        context.ensureActive()
        // A continuation that is not a dispatched one has nothing to yield to, so the coroutine
        // returns Unit and keeps running.
        val probeCont = cont.intercepted() as? DispatchedContinuation<Unit> ?: return@suspendCoroutineUninterceptedOrReturn Unit
        val dispatcher = probeCont.dispatcher
        // A dispatcher that needs a dispatch gets the continuation queued as a yield, and the
        // coroutine suspends.
        if (dispatcher.isDispatchNeeded(context)) {
            probeCont.dispatchYield(context, Unit)
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        } else {
            val yieldContext = YieldFlagElement()
            probeCont.dispatchYield(context + yieldContext, Unit)

            // An unset flag after the dispatch means the coroutine suspends; only a set flag leads
            // to the event-loop path.
            if (!yieldContext.flag) return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            val yieldEventLoop = CoroutineEventLoopHolder.current()
            // An empty unconfined queue gives false, so the yield returns Unit and the coroutine
            // simply continues.
            val yieldResult = if (yieldEventLoop.isUnconfinedQueueEmpty) false else {
                when {
                    yieldEventLoop.isUnconfinedLoopActive -> {
                        // Inside an active loop, the continuation is queued with state Unit and
                        // resume mode 1, and the coroutine suspends.
                        probeCont._state = Unit
                        probeCont.resumeMode = 1
                        yieldEventLoop.dispatchUnconfined(probeCont)
                        true
                    }
                    else -> {
                        // The use count is raised before the run and lowered in the finally block,
                        // so it stays balanced even when running or draining throws.
                        yieldEventLoop.incrementUseCount(true)
                        try {
                            probeCont.run()
                            // Check if there is anything to process in UnconfinedEventLoop
                            while (yieldEventLoop.processUnconfinedEvent()) { }
                        } catch (e: Throwable) {
                            // A throw from the run or the drain goes to the continuation's
                            // fatal-exception handling instead of escaping the yield.
                            probeCont.handleFatalException(e, null)
                        } finally {
                            yieldEventLoop.decrementUseCount(true)
                        }
                        false
                    }
                }
            }
            if (yieldResult) COROUTINE_SUSPENDED else Unit
        }
    }
}
