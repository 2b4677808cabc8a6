/*
 * Handles a failed comment publish for the edit fragment. If the fragment is still attached, it
 * dismisses the progress dialog and then picks one reaction. A null exception gets a generic
 * toast, and business code 61001 gets an alert. Every other code passes its code and message to
 * the host's doShowErrorAction.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.UiUtils
import unnamed.ToastHelper2

internal class PublishErrorListener(private val host: FilmCommentEditNewFragment) : (DoloresResponseException?) -> Unit {
    private val surgeonFlag: ISurgeon? = null

    override fun invoke(exception: DoloresResponseException?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, exception))
            return
        }

        // Returning early keeps a detached fragment's activity from being touched.
        if (!UiUtils.isFragmentAttached(host)) {
            return
        }
        host.baseActivity.dismissProgressDialog()
        if (exception == null) {
            ToastHelper2.showToast(0, "系统异常，稍后再试", false)
            return
        }
        // For 61001, the server's business message appears in an alert with a single acknowledge
        // button and no click handler.
        if (exception.getBizReturnCode() == 61001) {
            host.baseActivity.alert("请修改相关内容", exception.getBizReturnMessage(), "我知道了", null)
        } else if (exception.getBizReturnCode() == 2) {
            host.doShowErrorAction(
                exception.getBizReturnCode(),
                true,
                exception.getBizReturnMessage()
            )
        } else {
            host.doShowErrorAction(
                exception.getBizReturnCode(),
                true,
                exception.getBizReturnMessage()
            )
        }
    }
}
