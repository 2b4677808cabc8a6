/*
 * Resumes a waiting coroutine with the value it receives. When the caller gave a block, that block
 * is first applied to the response held by the AsyncResult. The response is read from the result
 * at call time, so the block is skipped if it is still null.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.business.AsyncResult
import kotlinx.coroutines.CancellableContinuation
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResume

class AwaitOrNullResponseHandler(
    private val result: AsyncResult<Any?>,
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((DoloresResponse<Any?>) -> Any?)?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        var data = value
        // A non-null model mapped by the block from the response replaces the raw value
        val realModel = if (block != null) result.response?.let { block.invoke(it) } else null
        // Example: if the block returns null or no response is set, the value passed to invoke is
        // resumed unchanged.
        data = realModel ?: data
        continuation.safeResume(data)
    }

}
