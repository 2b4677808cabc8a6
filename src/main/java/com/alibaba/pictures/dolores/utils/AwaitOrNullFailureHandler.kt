/*
 * Ends a waiting coroutine on failure without throwing, so the awaiting caller gets a null result
 * in place of an error. The failed response itself is never read.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResume

class AwaitOrNullFailureHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((response: DoloresResponse<Any?>) -> Any?)?
) : (DoloresResponse<Any?>) -> Unit {

    override fun invoke(response: DoloresResponse<Any?>) {
        // Resumes with null rather than an exception.
        continuation.safeResume(null)
    }

}
