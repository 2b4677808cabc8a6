/*
 * Failure callback for boolean-result waits: a response handed to it resumes the suspended
 * coroutine with false instead of an exception.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class FailedResponseHandler(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        with(data as DoloresResponse<*>) {
            continuation.safeResume(false)
        }
    }
}
