/*
 * Builds a comment-by-show query from a show id, a type and an optional asac value, and sends it
 * through RequestDispatcher with this view model. The caller gets the outcome through four
 * callbacks: onCommented for a non-null response, onNoComment for a success with no body, onFailed
 * with a code and message, and onFinish from the finish hook.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.viewmodel

import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowResponse
import com.taobao.movie.android.app.presenter.comment.request.QueryCommentByShowRequest
import com.taobao.movie.android.arch.BaseViewModel
import unnamed.RequestDispatcher

class FilmDetailBaseInfoViewModel : BaseViewModel() {

    @JvmOverloads
    fun queryCommentByShow(
        showId: String,
        type: Int,
        asac: String?,
        onCommented: (QueryCommentByShowResponse) -> Unit,
        onNoComment: () -> Unit,
        onFinish: () -> Unit,
        onFailed: (Int, String) -> Unit,
    ) {
        val request = QueryCommentByShowRequest().apply {
            // Only a non-null, non-empty asac is copied, so null or "" leaves the request's own
            // default in place.
            if (!asac.isNullOrEmpty()) {
                this.asac = asac
            }
            this.showId = showId
            this.type = type
        }
        RequestDispatcher.dispatch(request, this)
            .doOnKTSuccess { resp ->
                onCommented.invoke(resp)
            }
            .doOnKTSuccessNull {
                onNoComment.invoke()
            }
            .doOnKTFail {
                // A null failure message is passed on as "", so onFailed always gets a non-null
                // String.
                onFailed.invoke(it.resultCode, it.message ?: "")
            }
            .doOnKTFinish {
                onFinish.invoke()
            }
    }

}
