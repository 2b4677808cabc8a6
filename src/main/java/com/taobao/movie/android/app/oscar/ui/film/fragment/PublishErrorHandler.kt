/*
 * Reacts to a failed film comment publish on the given edit fragment. Once the fragment passes the
 * liveness check, it closes the progress dialog and picks the feedback from the exception's
 * business return code.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.appinfo.util.ToastUtil

/**
 * Runs when publishing a film comment failed and shows the matching error to the user.
 */
class PublishErrorHandler(private val fragment: FilmCommentEditNewFragment) : Function1<DoloresResponseException?, Unit> {
    override fun invoke(e: DoloresResponseException?) {
        // When this check fails, nothing runs, including the dialog dismissal.
        if (!UiUtils.isBaseFragmentAlive(fragment)) return

        with(fragment) {
            baseActivity.dismissProgressDialog()
            // A null exception gets a generic toast, code 61001 gets an alert carrying the server
            // message, and every other code goes to doShowErrorAction.
            when {
                e == null -> ToastUtil.f(0, "系统异常，稍后再试", false)
                e.bizReturnCode == 61001 -> baseActivity.alert(
                        "请修改相关内容",
                        e.bizReturnMessage,
                        "我知道了",
                        null
                )
                e.bizReturnCode == 2 -> doShowErrorAction(e.bizReturnCode, true, e.bizReturnMessage)
                else -> doShowErrorAction(e.bizReturnCode, true, e.bizReturnMessage)
            }
        }
    }
}
