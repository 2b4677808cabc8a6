/*
 * Fails the waiting coroutine with a DoloresResponseFailException built from the failed response's
 * code as text. Unlike the other failure handler, it does not pass on the response's message.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.safeResumeWithException

class FailureResponseHandler(private val continuation: CancellableContinuation<Any?>) :
    (DoloresResponse<Any?>) -> Unit {
    override fun invoke(failResponse: DoloresResponse<Any?>) {
        continuation.safeResumeWithException(
            DoloresResponseFailException(
                failResponse.code.toString(),
                ""
            )
        )
    }
}
