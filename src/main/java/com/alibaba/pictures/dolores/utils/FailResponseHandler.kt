/*
 * Failure callback that resumes the waiting coroutine with a DoloresResponseFailException carrying
 * only the response status, with an empty message.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class FailResponseHandler(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast fails unless data is a DoloresResponse.
        with(data as DoloresResponse<*>) {
            continuation.safeResumeWithException(
                DoloresResponseFailException(
                    "$status",
                    ""
                )
            )
        }
    }
}
