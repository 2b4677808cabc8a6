/*
 * Handler for raw HTTP responses that resumes the waiting coroutine with the response's JSON on
 * status 200 and with a DoloresResponseFailException otherwise.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.response.HttpUrlResponse
import kotlinx.coroutines.CancellableContinuation

internal class HttpUrlJsonHandler(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Boolean {

    override fun invoke(data: Any?): Boolean {
        val httpUrlResponse = data as? HttpUrlResponse
        val statusCode = httpUrlResponse?.statusCode
        // Null or non-HttpUrlResponse data gives a null statusCode, which also counts as failure;
        // a 404, for example, becomes code "404" with the content type as message.
        if (statusCode != 200) {
            continuation.safeResumeWithException(
                DoloresResponseFailException(
                    statusCode?.toString(),
                    httpUrlResponse?.contentType,
                )
            )
            return true
        }
        // a status of 200 means the response is present
        val json = httpUrlResponse!!.json

        continuation.safeResume(json)
        return true
    }
}
