/*
 * Resumes a waiting coroutine with a received value, optionally swapped for a model that the
 * caller's block builds from the AsyncResult's response. The response is looked up at invoke time,
 * and if it is null the block is not called.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.business.AsyncResult
import kotlinx.coroutines.CancellableContinuation
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.DoloresRequestBuilder
import unnamed.safeResume

class AwaitResponseHandler(
    private val result: AsyncResult<Any?>,
    private val continuation: CancellableContinuation<Any?>,
    private val builder: DoloresRequestBuilder<*>,
    private val block: ((DoloresResponse<Any?>) -> Any?)?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        var data = value
        // A non-null model mapped by the block from the response replaces the raw value
        val realModel = if (block != null) result.response?.let { block.invoke(it) } else null
        // Example: with no block, realModel is null, so the value passed in is what the coroutine
        // receives.
        data = realModel ?: data
        continuation.safeResume(data)
    }

}
