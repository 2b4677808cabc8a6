/*
 * Reports a failed response to the waiting coroutine as false, so the await returns a Boolean
 * instead of throwing.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.DoloresResponse
import unnamed.safeResume

class AwaitSuccessfulFailureHandler(private val continuation: CancellableContinuation<Any?>) :
    (DoloresResponse<Any?>) -> Unit {
    override fun invoke(response: DoloresResponse<Any?>) {
        continuation.safeResume(false)
    }
}
