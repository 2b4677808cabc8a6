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
        // Resumes with null even on success, so both the response data and the block are ignored.
        continuation.safeResume(null)
    }
}
