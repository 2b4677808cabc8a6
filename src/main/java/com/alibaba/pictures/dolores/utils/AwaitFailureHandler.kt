/*
 * Fails a waiting coroutine when its request fails. The handler receives the failed response and
 * resumes the continuation with a DoloresResponseFailException that carries the response code as
 * text and the response message.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResumeWithException

class AwaitFailureHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((response: DoloresResponse<Any?>) -> Any?)?
) : (DoloresResponse<Any?>) -> Unit {

    override fun invoke(failResponse: DoloresResponse<Any?>) {
        continuation.safeResumeWithException(
            DoloresResponseFailException(
                failResponse.code.toString(),
                failResponse.message
            )
        )
    }
}
