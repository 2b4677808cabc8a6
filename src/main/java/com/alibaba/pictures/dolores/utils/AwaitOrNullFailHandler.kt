/*
 * Failure callback for the nullable await variant: rather than raising an error, it resumes the
 * waiting coroutine with null as the result.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlinx.coroutines.CancellableContinuation

internal class AwaitOrNullFailHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val dolores: Dolores<*>,
    private val block: ((DoloresResponse<Any>) -> Any)?,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        continuation.safeResume(null)
    }
}
