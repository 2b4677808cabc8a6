/*
 * Checks an HTTP response for status 200. On success it resumes the waiting coroutine with the
 * response's JSON; otherwise it fails the coroutine with a DoloresResponseFailException holding
 * the status code and error message.
 */
package com.alibaba.pictures.dolores.utils

import kotlinx.coroutines.CancellableContinuation
import com.alibaba.pictures.dolores.response.HttpUrlResponse
import unnamed.safeResume
import unnamed.safeResumeWithException

class JsonResponseHandler(private val continuation: CancellableContinuation<Any?>) :
    (Any?) -> Boolean {
    override fun invoke(response: Any?): Boolean {
        val url = response as? HttpUrlResponse
        val code = url?.statusCode
        // A value that is not an HttpUrlResponse gives a null code, which also counts as a
        // failure, and both exception fields are then null.
        if (code != 200) {
            continuation.safeResumeWithException(
                DoloresResponseFailException(code?.toString(), url?.errorMessage)
            )
        } else {
            continuation.safeResume(url?.json)
        }
        // Returns true in both branches.
        return true
    }
}
