/*
 * Success callback for the plain await path: resumes the suspended coroutine with the incoming
 * data, unless the optional block maps the result's response to something.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class AwaitResultHandler(
    private val result: AsyncResult<Any>,
    private val continuation: CancellableContinuation<Any?>,
    private val dolores: Dolores<*>,
    private val block: ((DoloresResponse<Any>) -> Any)?,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        var resultProxy = data
        block?.let {
            // A null response or null block output leaves resultProxy as the raw data.
            result.response?.run(it)?.let { result ->
                resultProxy = result
            }
        }
        continuation.safeResume(resultProxy)
    }
}
