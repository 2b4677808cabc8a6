package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Adds a fresh Job only when the context lacks one, so cancelScope always finds a Job on these
 * scopes.
 */
fun createScope(context: CoroutineContext): CoroutineScope =
    CoroutineScopeHolder(if (context[Job] == null) context + Job() else context)

fun cancelScope(scope: CoroutineScope, cause: CancellationException? = null) {
    val job = scope.coroutineContext[Job]
    // Throws IllegalStateException for a scope without a Job.
    checkNotNull(job) { "Scope cannot be cancelled because it does not have a job: $scope" }
    job.cancel(cause)
}

suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/**
 * A scope without a Job counts as active.
 */
val CoroutineScope.isActive: Boolean get() = coroutineContext[Job]?.isActive ?: true
