/*
 * Each of the four overridden LceeSimpleMtopUseCase callbacks (loading, content, error, empty)
 * calls the base implementation unchanged. The exception is when a shared IpChange dispatcher is
 * present and reports support for that method's key. In that case the call goes to the dispatcher,
 * with the receiver and all arguments, and the base behaviour is skipped.
 */
package com.taobao.movie.android.appwidget

import android.content.Context
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase

abstract class DefaultMtopUseCaseListener<T>(context: Context?) : LceeSimpleMtopUseCase<T>(context) {
    override fun showLoading(isRefresh: Boolean) {
        // The key string identifies this method to the dispatcher, and the return after
        // dispatching keeps super.showLoading from also running.
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "1036392612")) {
            ipChange!!.`ipc$dispatch`("1036392612", arrayOf(this, isRefresh))
            return
        }
        super.showLoading(isRefresh)
    }

    override fun showContent(isRefresh: Boolean, data: T?) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "-830324995")) {
            ipChange!!.`ipc$dispatch`("-830324995", arrayOf(this, isRefresh, data))
            return
        }
        super.showContent(isRefresh, data)
    }

    override fun showError(isRefresh: Boolean, errorType: Int, resultCode: Int, returnMsg: String) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "-483523622")) {
            ipChange!!.`ipc$dispatch`("-483523622", arrayOf(this, isRefresh, errorType, resultCode, returnMsg))
            return
        }
        super.showError(isRefresh, errorType, resultCode, returnMsg)
    }

    override fun showEmpty(isRefresh: Boolean, data: T) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "-33673455")) {
            ipChange!!.`ipc$dispatch`("-33673455", arrayOf(this, isRefresh, data))
            return
        }
        super.showEmpty(isRefresh, data)
    }
    companion object{
        /**
         * Because it sits in the companion, one dispatcher is shared by every instance and every
         * type argument T. While it is null, each override simply calls super.
         */
        private var ipChange: IpChange?= null
    }
}
