/*
 * Resumes a suspended coroutine with true whenever invoked, whatever data it is handed.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation

internal class AnyResponseHandler(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        continuation.safeResume(true)
    }
}
