/*
 * Resumes a waiting coroutine on a successful response, handing it either the response data or a
 * model built from the response by the caller's block.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResume

class AwaitSuccessHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((response: DoloresResponse<Any?>) -> Any?)?
) : (DoloresResponse<Any?>) -> Unit {
    override fun invoke(doloresResponse: DoloresResponse<Any?>) {
        // The response data is used both when no block exists and when the block returns null.
        val model = if (block == null) {
            doloresResponse.data
        } else block.invoke(doloresResponse) ?: doloresResponse.data
        continuation.safeResume(model)
    }
}
