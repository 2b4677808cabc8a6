/*
 * Success callback for boolean-result waits: resumes the suspended coroutine with true, provided
 * the data casts to DoloresResponse.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class SuccessfulResponseHandler(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        with(data as DoloresResponse<*>) {
            continuation.safeResume(true)
        }
    }
}
