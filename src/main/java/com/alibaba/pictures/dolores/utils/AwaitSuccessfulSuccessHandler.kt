/*
 * Resumes the waiting coroutine with true on a successful response, the counterpart to the failure
 * handler that resumes with false.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.safeResume

class AwaitSuccessfulSuccessHandler(private val continuation: CancellableContinuation<Any?>) :
    (DoloresResponse<Any?>) -> Unit {
    override fun invoke(response: DoloresResponse<Any?>) {
        continuation.safeResume(true)
    }
}
