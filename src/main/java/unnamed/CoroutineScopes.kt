/*
 * Gives kotlinx.coroutines scopes a guaranteed Job. createScope adds a fresh Job when the context
 * lacks one. This lets cancelScope find a Job to cancel; without one, checkNotNull throws
 * IllegalStateException. runInScope defers to coroutineScope, and isActive reads the Job's state.
 * The CoroutineScopes object exposes the same helpers as static methods for JVM callers.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

fun createScope(context: CoroutineContext): CoroutineScope =
    CoroutineScopeHolder(if (context[Job] == null) context + Job() else context)

fun cancelScope(scope: CoroutineScope, cause: CancellationException? = null) {
    val job = scope.coroutineContext[Job]
    checkNotNull(job) { "Scope cannot be cancelled because it does not have a job: $scope" }
    job.cancel(cause)
}

suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/**
 * A scope with no Job reports active, since nothing can cancel it.
 */
val CoroutineScope.isActive: Boolean get() = coroutineContext[Job]?.isActive ?: true

/** The helpers above under the object name that some callers use. */
object CoroutineScopes {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = unnamed.createScope(context)

    @JvmStatic
    fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = unnamed.cancelScope(scope, cause)

    /** cancelScope with the cause left to its default (flags marks the defaulted arguments). */
    @JvmStatic
    fun cancelScopeDefault(scope: CoroutineScope, cause: CancellationException?, flags: Int) =
        unnamed.cancelScope(scope, if (flags and 1 != 0) null else cause)

    @JvmStatic
    fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive
}
