/*
 * Resumes the waiting coroutine with true whenever a value arrives. The value itself is ignored.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import unnamed.safeResume

class AwaitSuccessfulResponseHandler(private val continuation: CancellableContinuation<Any?>) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        continuation.safeResume(true)
    }
}
