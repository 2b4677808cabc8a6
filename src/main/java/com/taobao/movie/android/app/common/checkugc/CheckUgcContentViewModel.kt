/*
 * Sends text to the UGC content check and passes a non-null result to the caller's callback. On
 * failure it shows the error message as a toast.
 */
package com.taobao.movie.android.app.common.checkugc

import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver
import unnamed.ToastHelper

class CheckUgcContentViewModel : BaseViewModel() {
    fun checkUgcContent(content: String, onSuccess: (CheckUgcResponseModel) -> Unit) {
        val request = CheckUgcContentRequest()
        request.content = content
        request.subscribe(this, object : ShawShankApiObserver.ApiConsumer<CheckUgcResponseModel>() {
            override fun onSuccess(resp: CheckUgcResponseModel?) {
                // A null response skips the callback and shows no toast.
                resp?.let { onSuccess.invoke(it) }
            }

            override fun onFail(e: ApiException) {
                // A failure with a null message shows no toast, and the success callback is never
                // run on failure.
                e.message?.let { ToastHelper.showToast(it) }
            }
        })
    }
}
