package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResume

class AwaitOrNullSuccessHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((response: DoloresResponse<Any?>) -> Any?)?
) : (DoloresResponse<Any?>) -> Unit {
    override fun invoke(response: DoloresResponse<Any?>) {
        // A null result from the block falls back to the response data.
        continuation.safeResume(block?.invoke(response) ?: response.data)
    }
}
