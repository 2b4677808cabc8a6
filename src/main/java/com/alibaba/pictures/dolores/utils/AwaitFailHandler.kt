/*
 * Failure callback for the throwing await path: it turns a failed response into an exception
 * raised at the suspended caller.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class AwaitFailHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val dolores: Dolores<*>,
    private val block: ((DoloresResponse<Any>) -> Any)?,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast fails unless data is a DoloresResponse, and "$status" turns a null status into
        // the text null.
        with(data as DoloresResponse<*>) {
            // Does nothing if the coroutine was already cancelled or resumed.
            continuation.safeResumeWithException(
                DoloresResponseFailException(
                    "$status",
                    message
                )
            )
        }
    }
}
