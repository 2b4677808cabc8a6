/*
 * Resumes a suspended caller with a PopupControlResult, printing rather than propagating any
 * exception the resume throws, such as one from resuming the same continuation twice.
 */
package com.alibaba.yymidservice.popup.util

import com.alibaba.yymidservice.popup.popupcenter.PopupControlResult
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

object ContinuationUtil {

    fun resumeSafely(continuation: Continuation<PopupControlResult>?, result: PopupControlResult) {
        try {
            // A null continuation is skipped without error.
            continuation?.resumeWith(Result.success(result))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumeCancellable(
        continuation: CancellableContinuation<PopupControlResult>?,
        result: PopupControlResult
    ) {
        try {
            // A null continuation here throws NullPointerException, which the catch below prints.
            continuation!!.resumeWith(Result.success(result))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
