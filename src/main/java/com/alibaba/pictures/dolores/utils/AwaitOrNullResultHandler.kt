/*
 * Success callback that resumes the waiting coroutine with the received data, or with the optional
 * block's mapping of the stored response.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class AwaitOrNullResultHandler(
    private val result: AsyncResult<Any>,
    private val continuation: CancellableContinuation<Any?>,
    private val dolores: Dolores<*>,
    private val block: ((DoloresResponse<Any>) -> Any)?,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        var resultProxy = data
        // The mapped value wins only when the response and the block's output are both non-null.
        block?.let {
            result.response?.run(it)?.let { result ->
                resultProxy = result
            }
        }
        continuation.safeResume(resultProxy)
    }
}
